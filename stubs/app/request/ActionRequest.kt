// Stand-in for the request that SyncCoroutine k7 hands to an ActionTarget (not identified).
package app.request

class ActionRequest
