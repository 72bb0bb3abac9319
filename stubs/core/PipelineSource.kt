// Stand-in for the Firestore SDK's pipeline source.
package core

class PipelineSource
