/*
 * Runs with a text field's new layout coordinates and stores them on the state and its layout
 * result. When enabled, it also refreshes the toolbar and handle visibility according to the
 * handle state, reports the focused rectangle, and pushes the text geometry to the active input
 * session. With enabled false, only the coordinates are stored.
 */
package app.core2

/**
 * Se ejecuta al posicionarse el campo: guarda sus coordenadas, actualiza la visibilidad de
 * barra y manejadores de selección y notifica a la sesión de entrada la nueva posición del texto.
 */
class TextFieldUpdateCallback(
    @JvmField val state: TextFieldState,
    @JvmField val enabled: Boolean,
    @JvmField val windowInfo: h2.n2_2,
    @JvmField val manager: m0.x0_2,
    @JvmField val value: w2.w_2,
    @JvmField val offsetMapping: w2.p_2,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val showCursorHandle = state.showCursorHandle
        val coordinates = arg as e2.u_2
        // Coordinates are stored first, so layoutResult and notifyFocusedRect later in this call
        // run after they are in place.
        state.layoutCoordinates = coordinates
        val layoutResult = state.layoutResult()
        if (layoutResult != null) {
            layoutResult.innerTextFieldCoordinates = coordinates
        }
        if (this.enabled) {
            val handleState = state.handleState()
            if (handleState == HandleState.Selection) {
                // manager.r runs only when the toolbar flag and the window flag are both true;
                // otherwise manager.o runs.
                if ((state.showFloatingToolbar.value as Boolean) && ((windowInfo as h2.s1_2).a.value as Boolean)) {
                    manager.r()
                } else {
                    manager.o()
                }
                val startVisible = mb.a_2.z(manager, true)
                state.showSelectionHandleStart.value = startVisible
                val endVisible = mb.a_2.z(manager, false)
                state.showSelectionHandleEnd.value = endVisible
                // In selection mode the cursor handle flag follows r2.n0.c on the selection. In
                // cursor mode only that flag is updated, and any other handle state leaves all
                // flags as they were.
                showCursorHandle.value = r2.n0.c(value.b)
            } else if (state.handleState() == HandleState.Cursor) {
                showCursorHandle.value = mb.a_2.z(manager, true)
            }
            CoreTextFieldKt.notifyFocusedRect(state, value, offsetMapping)
            val layoutProxy = state.layoutResult()
            if (layoutProxy != null) {
                val inputSession = state.inputSession
                // The session update needs all of the following: a session, focus, inner
                // coordinates that pass H(), and decoration coordinates. If any one is missing,
                // the update is skipped.
                if (inputSession != null && state.hasFocus()) {
                    val innerCoordinates = layoutProxy.innerTextFieldCoordinates
                    if (innerCoordinates != null && innerCoordinates.H()) {
                        val decorationCoordinates = layoutProxy.decorationBoxCoordinates
                        if (decorationCoordinates != null) {
                            val textLayout = layoutProxy.value
                            val transform = CoordinatesTransform(innerCoordinates, 0)
                            val innerBounds = k6.a_2.K(innerCoordinates)
                            val decorationBounds = innerCoordinates.r(decorationCoordinates, false)
                            // Solo la sesión activa recibe la actualización.
                            if ((inputSession.a.b.get() as w2.b0_2?) == inputSession) {
                                inputSession.b.b(value, offsetMapping, textLayout, transform, innerBounds, decorationBounds)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
