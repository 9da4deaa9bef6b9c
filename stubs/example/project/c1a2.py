class Lamp:
    def switchOn(self):
        self.power(True)  # localId: step-on-1
        self.check()  # localId: step-on-2

    def dim(self, level):
        self.level = level
        raise ValueError(level)
