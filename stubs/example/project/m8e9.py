def main():
    # localId: night-1
    lamp.switchOn()
