// Stand-in for a Compose runtime awaiter (its continuation).
package await

class Waiter(val continuation: coroutine.Resumable)
