// Stand-in for the request that SyncCoroutine case 7 hands to an ActionTarget (not identified).
package app.request

class ActionRequest
