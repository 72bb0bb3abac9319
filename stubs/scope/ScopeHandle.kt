// Stand-in for a scope passed with an action and not stored.
package scope

class ScopeHandle
