# A request strategy written in Jython: a Callable that answers with its own class name and a sum.
from java.util.concurrent import Callable

class Echo(Callable):
    def call(self):
        return "Echo " + str(sum([1, 2, 3]))
