def testFlow():
    # localId: node-start
    lamp.switchOn()
    # localId: node-dim
    lamp.dim(50)
