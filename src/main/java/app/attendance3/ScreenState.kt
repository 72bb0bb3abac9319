package app.attendance3

/** Startup state of the terminal, decided by loadTerminal: Loading, NotActivated, Disabled, Ready or Error. */
sealed interface ScreenState : ScreenMarker {
    data object Loading : ScreenState
}
