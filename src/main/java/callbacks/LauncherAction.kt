package callbacks

/** The settings page's name for ActionLambda (kind 15, the automatic punches switch). */
typealias LauncherAction = app.storage.ActionLambda
