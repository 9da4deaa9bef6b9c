import sys


def run(flow):
    flow()
