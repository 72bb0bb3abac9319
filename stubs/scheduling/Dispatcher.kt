// Stand-in for the Firestore SDK's AsyncQueue.
package scheduling

class Dispatcher
