def testFlow():
    lamp.switchOn()  # localId: seq-1
    lamp.dim(50)  # localId: seq-2
    main()
