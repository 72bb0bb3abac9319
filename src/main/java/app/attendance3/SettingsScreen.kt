/*
 * Emits one of three Compose screens from a single function object, picked by the kind each
 * constructor sets: a PIN entry column, a scrolling settings column, or an admin page with a menu,
 * an export button, a list and banners. All three constructors fill the same six fields, but each
 * branch of invoke casts them to different types, so the constructor used decides how every field
 * is read. Each call receives padding, composer and change bits, and either emits its nodes or
 * skips the whole group. Event handlers are cached in the composer's remembered slots and rebuilt
 * only when the inputs they capture change.
 */
package app.attendance3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.update.UpdateButtons
import android.content.Context
import androidx.lifecycle.ViewModel
import android.content.Intent
import androidx.compose.runtime.InternalComposeApi
import app.punch.error.PunchType
import app.storage.ActionLambda
import app.actions.ActionRunner
import androidx.activity.result.ActivityResultLauncher
import layout.Columns
import layout.LayoutKit
import layout.Rows
import layout.Weights
import material.Chips
import material.Controls
import material.Palette
import material.PaletteLocals
import material.Switches
import app.ui.o6_2
import material.TypeStyles
import material.TypographyLocals
import node.NodeUpdaters
import androidx.compose.runtime.State
import runtime.Updaters
import scroll.Scrolling
import session.ActiveSession
import stateactions.StateAction
import androidx.compose.ui.materialize

/**
 * Content for the PIN card (kind 0), the settings page (kind 1) and the admin page (kind 2).
 * The meaning of the stored states depends on [kind].
 */
class SettingsScreen : (Any?, Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke. The constructors assign only 0, 1 or 2, and any value other than
     * 0 or 1 falls into the else branch that serves kind 2.
     */
    val kind: Int
    /**
     * Kind 0 passes this to the location handler as a Boolean holder. Kind 1 reads it as the
     * String? message shown in a banner. Kind 2 casts it to MutableState<AdminUiState> and draws
     * the whole page from it.
     */
    val primaryState: MutableState<*>
    /**
     * Kind 0 reads a TerminalUiState from it. Kind 1 hands it to the auto-sync toggle handler.
     * Kind 2 passes it to HeaderContent as a MutableState<String>.
     */
    val secondaryState: MutableState<*>
    /**
     * A ClockViewModel for kind 0 and an AdminViewModel otherwise. Each branch casts it back to
     * the type its constructor took, so pairing a kind with the other view model type fails at
     * that cast.
     */
    val viewModel: ViewModel
    /**
     * Every constructor takes a MutableState here. Kinds 0 and 2 cast it back to MutableState, so
     * passing a read-only value would fail at the cast.
     */
    val screenState: State<*>
    /**
     * A Context for kinds 0 and 1. For kind 2 it holds the MutableState<String?> whose non-null
     * value appears as a dismissible banner.
     */
    val contextArg: Any
    /**
     * Holds the ActiveSession (nullable) for kind 0, the intent launcher for kind 1 and the
     * menu-expanded holder for kind 2.
     */
    val extraArg: Any?

    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        viewModel: AdminViewModel,
        screenState: MutableState<*>,
        contextArg: MutableState<*>,
        extraArg: MutableState<*>
    ) {
        // Kind 2 takes six parameters, and every one except the view model is a MutableState. Here
        // contextArg carries the message holder and extraArg carries the menu-expanded flag.
        kind = 2
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.viewModel = viewModel
        this.screenState = screenState
        this.contextArg = contextArg
        this.extraArg = extraArg
    }

    /**
     * The argument order differs between the three constructors, so swapping two MutableState
     * arguments still compiles but changes which state each part of the screen reads.
     */
    constructor(
        viewModel: AdminViewModel,
        primaryState: MutableState<*>,
        contextArg: Context,
        screenState: MutableState<*>,
        secondaryState: MutableState<*>,
        extraArg: ActivityResultLauncher<Intent>
    ) {
        // Kind 1 keeps a real Context and the intent launcher, which are captured together by the
        // auto-clock toggle's action.
        kind = 1
        this.viewModel = viewModel
        this.primaryState = primaryState
        this.contextArg = contextArg
        this.screenState = screenState
        this.secondaryState = secondaryState
        this.extraArg = extraArg
    }

    /**
     * Kind 0 takes a ClockViewModel. The session may be null, and only whether it is null reaches
     * the keypad.
     */
    constructor(
        viewModel: ClockViewModel,
        contextArg: Context,
        primaryState: MutableState<*>,
        extraArg: ActiveSession?,
        secondaryState: MutableState<*>,
        screenState: MutableState<*>
    ) {
        kind = 0
        this.viewModel = viewModel
        this.contextArg = contextArg
        this.primaryState = primaryState
        this.extraArg = extraArg
        this.secondaryState = secondaryState
        this.screenState = screenState
    }

    /**
     * The unchecked casts in every branch depend on the constructor for that kind having stored
     * matching types. A mismatch fails with ClassCastException when the screen is composed, not
     * when it is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Every branch returns Unit. Each one pairs every node or group it opens with a matching
        // end before returning, and an early return between the two would leave the composer
        // unbalanced.
        when (kind) {
            0 -> {
                // The casts mirror the kind 0 constructor's parameter types.
                val pinViewModel = viewModel as ClockViewModel
                val context = contextArg as Context
                val session = extraArg as ActiveSession?
                val pendingTypeState = screenState as MutableState<*>
                // Kind 0 never reads paddingArg. composerArg is the composer and changedArg carries the change bits.
                val composer = composerArg as Composer
                // changedArg is cast straight to Int, so a caller must always pass a boxed Int
                // here.
                val changed = changedArg as Int
                // The body runs unless the mask test fails and the composer agrees to skip. For
                // example, changed = 16 gives (16 and 0x11) = 16, so the mask test fails.
                // Otherwise the whole group is skipped.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The content is one column with 16f passed to LayoutKit.paddingAll, items
                    // stacked from the top and centred horizontally.
                    val modifier = LayoutKit.paddingAll(Modifier, 16f)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = Columns.columnPolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node starts, so they belong to the enclosing group.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = NodeUpdaters.factory
                    // Emit the layout node, reusing it when it already exists
                    composer.startReusableNode()
                    // The first composition inserts a fresh node from the factory. Later passes
                    // reuse the existing node at this position, so the updaters below only push
                    // values that differ.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The updaters run in a fixed order: measure policy, locals, key hash,
                    // reconcile, then modifier. The nested nodes in kind 1 repeat the same order.
                    Updaters.set(columnPolicy, NodeUpdaters.setMeasurePolicy, composer)
                    Updaters.set(locals, NodeUpdaters.setLocals, composer)
                    Updaters.setKeyHash(composer, keyHash, NodeUpdaters.setKeyHash)
                    Updaters.reconcile(composer, NodeUpdaters.deactivationCheck)
                    Updaters.set(materialized, NodeUpdaters.setModifier, composer)
                    o6_2.b("Introduzca su PIN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        262142)
                    // For kind 0, secondaryState holds the TerminalUiState.
                    val pinState = secondaryState.value as TerminalUiState
                    // This uses a non-short-circuit or, so each changed or changedInstance call
                    // runs on every pass. Each call reads and stores its own slot, and skipping
                    // one would shift the slots read after it.
                    val instancesChanged = composer.changedInstance(context) or composer.changedInstance(pinViewModel)
                    val permissionRequestState = primaryState
                    val invalid = instancesChanged or composer.changed(permissionRequestState)
                    // rememberedValue returns the next slot. That slot holds Composer.Empty until
                    // updateRememberedValue writes the handler into it.
                    var submit = composer.rememberedValue()
                    // The action is rebuilt when the context, view model or permission-request holder
                    // changes, or when the slot has never been written (empty marker).
                    if (invalid || submit === Composer.Empty) {
                        // The submit handler captures the context, the view model, the
                        // pending-punch-type holder taken from screenState, and the
                        // permission-request flag from primaryState.
                        submit = LocationPermissionHandler(context, pinViewModel, pendingTypeState as MutableState<PunchType?>, permissionRequestState as MutableState<Boolean>)
                        composer.updateRememberedValue(submit)
                    }
                    // PinKeypad receives the current TerminalUiState, the view model, the cached
                    // submit handler and a flag. The flag is false whenever the session is null.
                    PinKeypad(pinState, pinViewModel, submit as (PunchType) -> Unit, session != null, composer, 0, 0)
                    // Closes the column opened by startReusableNode above.
                    composer.endNode()
                } else {
                    // Skipping leaves the previously emitted PIN column in place unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The casts mirror the kind 1 constructor, which is the only one that supplies an
                // intent launcher.
                val adminViewModel = viewModel as AdminViewModel
                val context = contextArg as Context
                val launcher = extraArg as ActivityResultLauncher<Intent>
                val pad = paddingArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Bits 2 and 4 report whether the padding changed. When neither is set, the
                // composer compares the padding itself and records 4 if it differs or 2 if it is
                // equal. For example, an incoming 16 with equal padding becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(pad)) 4 else 2
                }
                // The mask test fails only when the masked bits equal exactly 18, for
                // example changed = 2 or 16 = 18, which gives (18 and 0x13) = 18.
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    // From the outside in, the modifier chain is full width, the scaffold padding,
                    // vertical scrolling with a remembered scroll state, then 20f through
                    // LayoutKit.paddingAll.
                    val modifier = LayoutKit.paddingAll(
                        Scrolling.scrollVertically(
                            Modifier.fillMaxWidth().padding(pad),
                            Scrolling.rememberScroll(composer)
                        ),
                        20f
                    )
                    // Children are spaced 16dp apart and aligned to the start edge.
                    val spacing = Arrangement.spacedBy(16.dp)
                    val start = Alignment.Start
                    val columnPolicy = Columns.columnPolicy(spacing, start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = NodeUpdaters.factory
                    // This outer column node stays open until the endNode just before the skip
                    // branch. Every row and banner below is nested inside it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The updater references are kept in locals so the nested rows and columns
                    // reuse the same ones.
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    Updaters.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeUpdaters.setLocals
                    Updaters.set(locals, setLocals, composer)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    Updaters.setKeyHash(composer, keyHash, setKeyHash)
                    val deactivationCheck = NodeUpdaters.deactivationCheck
                    Updaters.reconcile(composer, deactivationCheck)
                    val setModifier = NodeUpdaters.setModifier
                    Updaters.set(materialized, setModifier, composer)
                    // Each text style is read from the typography local through composer.consume
                    // at the point of use.
                    val typography = TypographyLocals.local
                    o6_2.b("Tema", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypeStyles).sectionStyle, composer, 6, 131070)
                    // The theme chips sit in a row spaced 8dp apart, and that row is closed right
                    // after the second chip.
                    val chipsPolicy = Rows.rowPolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    val chipsKeyHash = composer.compoundKeyHash.hashCode()
                    val chipsLocals = composer.currentCompositionLocalMap
                    val base = Modifier
                    val chipsModifier = composer.materialize(base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(chipsPolicy, setMeasurePolicy, composer)
                    Updaters.set(chipsLocals, setLocals, composer)
                    Updaters.setKeyHash(composer, chipsKeyHash, setKeyHash)
                    Updaters.reconcile(composer, deactivationCheck)
                    Updaters.set(chipsModifier, setModifier, composer)
                    val uiState = screenState
                    // Both chips read the same darkTheme flag, so exactly one of them is shown as
                    // selected at any time.
                    val lightSelected = !(uiState.value as AdminUiState).settings.darkTheme
                    val lightChanged = composer.changedInstance(adminViewModel)
                    // The light and dark handlers run identical checks, but each rememberedValue
                    // call takes its own slot, so they never overwrite each other.
                    var lightAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (lightChanged || lightAction === empty) {
                        // The two theme handlers differ only in the integer they pass with the
                        // same view model, 1 here and 2 below.
                        lightAction = ViewModelActions(adminViewModel, 1)
                        composer.updateRememberedValue(lightAction)
                    }
                    // The chip's label lambda is created fresh on each pass and is not remembered.
                    Chips.chip(lightSelected, lightAction as () -> Unit, { Text("Claro") }, null, false, null, null, null,
                        null, composer, 384, 4088)
                    val darkSelected = (uiState.value as AdminUiState).settings.darkTheme
                    val darkChanged = composer.changedInstance(adminViewModel)
                    var darkAction = composer.rememberedValue()
                    if (darkChanged || darkAction === empty) {
                        darkAction = ViewModelActions(adminViewModel, 2)
                        composer.updateRememberedValue(darkAction)
                    }
                    Chips.chip(darkSelected, darkAction as () -> Unit, { Text("Oscuro") }, null, false, null, null, null,
                        null, composer, 384, 4088)
                    composer.endNode()
                    Controls.divider(null, 0f, 0L, composer, 0)
                    // The sync row spreads its children to both ends and centres them vertically:
                    // a label column that takes Weights.fill() on one side and the toggle on the
                    // other.
                    val syncRowModifier = base.fillMaxWidth(1f)
                    val centerVertically = Alignment.CenterVertically
                    val spaceBetween = Arrangement.SpaceBetween
                    val syncRowPolicy = Rows.rowPolicy(spaceBetween, centerVertically, composer, 48)
                    val syncRowKeyHash = composer.compoundKeyHash.hashCode()
                    val syncRowLocals = composer.currentCompositionLocalMap
                    val syncRowMaterialized = composer.materialize(syncRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(syncRowPolicy, setMeasurePolicy, composer)
                    Updaters.set(syncRowLocals, setLocals, composer)
                    Updaters.setKeyHash(composer, syncRowKeyHash, setKeyHash)
                    Updaters.reconcile(composer, deactivationCheck)
                    Updaters.set(syncRowMaterialized, setModifier, composer)
                    val syncLabelModifier = Weights.fill()
                    val top = Arrangement.Top
                    val syncLabelPolicy = Columns.columnPolicy(top, start, composer, 0)
                    val syncLabelKeyHash = composer.compoundKeyHash.hashCode()
                    val syncLabelLocals = composer.currentCompositionLocalMap
                    val syncLabelMaterialized = composer.materialize(syncLabelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(syncLabelPolicy, setMeasurePolicy, composer)
                    Updaters.set(syncLabelLocals, setLocals, composer)
                    Updaters.setKeyHash(composer, syncLabelKeyHash, setKeyHash)
                    Updaters.reconcile(composer, deactivationCheck)
                    Updaters.set(syncLabelMaterialized, setModifier, composer)
                    o6_2.b("Sincronización automática", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypeStyles).labelStyle, composer, 6, 131070)
                    // Closes the label column, so the toggle that follows becomes the row's second
                    // child.
                    composer.endNode()
                    // The switch shows autoSync from the current AdminUiState.
                    val autoSync = (uiState.value as AdminUiState).settings.autoSync
                    val syncChanged = composer.changedInstance(adminViewModel)
                    var syncToggle = composer.rememberedValue()
                    if (syncChanged || syncToggle === empty) {
                        // The handler captures secondaryState and the tag 0 and is rebuilt only
                        // when the view model instance changes. A new secondaryState holder alone
                        // keeps the old handler.
                        syncToggle = InputChangeHandler(adminViewModel, secondaryState as MutableState<Any?>, 0)
                        composer.updateRememberedValue(syncToggle)
                    }
                    Switches.toggle(autoSync, syncToggle as (Any?) -> Unit, null, false, null, composer, 0, 124)
                    // Closes the sync row.
                    composer.endNode()
                    // The explanation and the sync-now button appear only while autoSync is false.
                    // Both branches open a replace group with its own key, so the single
                    // endReplaceGroup() below is always balanced.
                    if (!(uiState.value as AdminUiState).settings.autoSync) {
                        composer.startReplaceGroup(-814819096)
                        // The explanatory text takes its colour from the palette's mutedText, read
                        // through the palette local.
                        o6_2.b(
                            "Desactivada: los fichajes seguirán guardándose en la tablet y quedarán pendientes hasta sincronizarlos.",
                            null, (composer.consume(PaletteLocals.local) as Palette).mutedText, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 262138
                        )
                        val syncNowChanged = composer.changedInstance(adminViewModel)
                        var syncNow = composer.rememberedValue()
                        if (syncNowChanged || syncNow === empty) {
                            // A bound reference to syncNow, cached until the view model instance
                            // changes.
                            syncNow = adminViewModel::syncNow
                            composer.updateRememberedValue(syncNow)
                        }
                        Controls.button(syncNow as () -> Unit, null, false, null, null, null, null, null, syncNowButtonContent,
                            composer, 805306368, 510)
                    } else {
                        composer.startReplaceGroup(-869125268)
                    }
                    composer.endReplaceGroup()
                    Controls.divider(null, 0f, 0L, composer, 0)
                    // The auto-clock row uses the same layout as the sync row: a weighted label
                    // column and a trailing toggle.
                    val autoRowModifier = base.fillMaxWidth(1f)
                    val autoRowPolicy = Rows.rowPolicy(spaceBetween, centerVertically, composer, 48)
                    val autoRowKeyHash = composer.compoundKeyHash.hashCode()
                    val autoRowLocals = composer.currentCompositionLocalMap
                    val autoRowMaterialized = composer.materialize(autoRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(autoRowPolicy, setMeasurePolicy, composer)
                    Updaters.set(autoRowLocals, setLocals, composer)
                    Updaters.setKeyHash(composer, autoRowKeyHash, setKeyHash)
                    Updaters.reconcile(composer, deactivationCheck)
                    Updaters.set(autoRowMaterialized, setModifier, composer)
                    val autoLabelModifier = Weights.fill()
                    val autoLabelPolicy = Columns.columnPolicy(top, start, composer, 0)
                    val autoLabelKeyHash = composer.compoundKeyHash.hashCode()
                    val autoLabelLocals = composer.currentCompositionLocalMap
                    val autoLabelMaterialized = composer.materialize(autoLabelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(autoLabelPolicy, setMeasurePolicy, composer)
                    Updaters.set(autoLabelLocals, setLocals, composer)
                    Updaters.setKeyHash(composer, autoLabelKeyHash, setKeyHash)
                    Updaters.reconcile(composer, deactivationCheck)
                    Updaters.set(autoLabelMaterialized, setModifier, composer)
                    o6_2.b("Entradas y salidas automáticas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypeStyles).labelStyle, composer, 6, 131070)
                    // The second line of text in the same label column.
                    o6_2.b("Según el horario y los días de trabajo de cada empleado.", null, 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    composer.endNode()
                    // This handler is rebuilt when any of the view model, the launcher or the
                    // context changes. It captures all three along with the tag 15.
                    val autoClock = (uiState.value as AdminUiState).settings.autoClock
                    val autoChanged = composer.changedInstance(adminViewModel) or composer.changedInstance(launcher) or
                        composer.changedInstance(context)
                    var autoToggle = composer.rememberedValue()
                    if (autoChanged || autoToggle === empty) {
                        autoToggle = ActionLambda(adminViewModel, launcher, context, 15)
                        composer.updateRememberedValue(autoToggle)
                    }
                    Switches.toggle(autoClock, autoToggle as (Any?) -> Unit, null, false, null, composer, 0, 124)
                    // Closes the auto-clock row.
                    composer.endNode()
                    Controls.divider(null, 0f, 0L, composer, 0)
                    o6_2.b("Política de privacidad", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypeStyles).sectionStyle, composer, 6, 131070)
                    val policyChanged = composer.changedInstance(adminViewModel)
                    // changed(messageState) compares the holder object rather than its value, so a
                    // new message string in the same holder does not rebuild the privacy action.
                    val messageState = primaryState
                    val policyInvalid = policyChanged or composer.changed(messageState) or composer.changedInstance(context)
                    var openPolicy = composer.rememberedValue()
                    if (policyInvalid || openPolicy === empty) {
                        // The privacy action captures the view model, the message holder, the
                        // context and the tag 6.
                        openPolicy = ActionRunner(adminViewModel, messageState, context, 6)
                        composer.updateRememberedValue(openPolicy)
                    }
                    Controls.textButton(openPolicy as () -> Unit, null, false, null, null, null, null,
                        openPrivacyPolicyButtonContent, composer, 805306368, 510)
                    // The message is read on every pass. Null opens an empty group, while any
                    // string shows a banner whose dismiss handler is built from the same holder
                    // with the tag 22.
                    val message = messageState.value as String?
                    if (message == null) {
                        // The two message group keys differ by one, so switching between null and
                        // non-null replaces the group's content instead of reusing it.
                        composer.startReplaceGroup(-813072898)
                    } else {
                        composer.startReplaceGroup(-813072897)
                        val messageChanged = composer.changed(messageState)
                        var dismissMessage = composer.rememberedValue()
                        if (messageChanged || dismissMessage === empty) {
                            dismissMessage = StateAction(messageState, 22)
                            composer.updateRememberedValue(dismissMessage)
                        }
                        runComposable(composer, 0) { ErrorBanner(message, dismissMessage as () -> Unit) }
                    }
                    // One endReplaceGroup closes whichever message group was opened.
                    composer.endReplaceGroup()
                    // Unlike the message groups, each error branch closes its own group. The
                    // nesting still stays balanced.
                    val error = (uiState.value as AdminUiState).error
                    if (error == null) {
                        composer.startReplaceGroup(-813002714)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-813002713)
                        val errorChanged = composer.changedInstance(adminViewModel)
                        var clearError = composer.rememberedValue()
                        if (errorChanged || clearError === empty) {
                            // The bound reference is stored first and then assigned, so the banner
                            // receives exactly the value written to the slot.
                            val reference = adminViewModel::clearError
                            composer.updateRememberedValue(reference)
                            clearError = reference
                        }
                        runComposable(composer, 0) { ErrorBanner(error, clearError as () -> Unit) }
                        composer.endReplaceGroup()
                    }
                    // Closes the outer scrolling column.
                    composer.endNode()
                } else {
                    // The skip test passed, so the earlier output of this whole settings column is
                    // kept as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Kind 2 reads its header text from screenState, its message from contextArg and
                // its menu flag from extraArg.
                val adminViewModel = viewModel as AdminViewModel
                val headerState = screenState as MutableState<String>
                val messageState = contextArg as MutableState<String?>
                val menuExpanded = extraArg as MutableState<Boolean>
                val pad = paddingArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // The same padding-change check as kind 1. An incoming 0 with unchanged padding
                // becomes 2, which does not equal 18, so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(pad)) 4 else 2
                }
                // The body is skipped only when the masked change bits equal 18 and the composer
                // allows skipping.
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val base = Modifier
                    // The scaffold padding is applied first, with a further 16dp inside it.
                    val modifier = base.padding(pad).padding(16.dp)
                    val empty = Composer.Empty
                    // Every element below is a child of this column, and the braces closing it sit
                    // just before the skip branch.
                    runComposable(composer, 0) { Column(modifier, Arrangement.Top, Alignment.Start) {
                    // For kind 2 the whole AdminUiState comes from primaryState.
                    val uiState = primaryState as MutableState<AdminUiState>
                    runComposable(composer, 0) {
                        // The header is hosted in a BoxWithConstraints and receives both string
                        // holders, the view model and the UI state.
                        BoxWithConstraints {
                            HeaderContent(secondaryState as MutableState<String>, adminViewModel, headerState, uiState, messageState)
                        }
                    }
                    // 6 and 12 are reused for the action row's vertical padding, its 12dp spacing,
                    // the list's top padding and its 6dp item spacing.
                    val smallSpace = 6f
                    val rowModifier = base.padding(vertical = smallSpace.dp)
                    val largeSpace = 12f
                    // The action row holds the menu box first and the export button second,
                    // centred vertically.
                    Row(rowModifier, Arrangement.spacedBy(largeSpace.dp), Alignment.CenterVertically) {
                    Box(base, Alignment.TopStart, false) {
                    // This is rebuilt only when the slot is empty, so it keeps the menuExpanded
                    // holder captured on the first composition.
                    var openMenu = composer.rememberedValue()
                    if (openMenu === empty) {
                        openMenu = @DontMemoize { menuExpanded.value = true }
                        composer.updateRememberedValue(openMenu)
                    }
                    runComposable(composer, 0) {
                        TextButton(openMenu as () -> Unit) { UpdateButtons(uiState, 3).Label() }
                    }
                    // The menu is open exactly while this flag is true. Tapping the text button
                    // sets it, and dismissing the menu clears it.
                    val expanded = menuExpanded.value as Boolean
                    var closeMenu = composer.rememberedValue()
                    if (closeMenu === empty) {
                        closeMenu = @DontMemoize { menuExpanded.value = false }
                        composer.updateRememberedValue(closeMenu)
                    }
                    runComposable(composer, 0) {
                        // The menu body gets the view model, the same flag so that it can close
                        // itself, and the UI state.
                        DropdownMenu(expanded, closeMenu as () -> Unit) { MenuContent(adminViewModel, menuExpanded, uiState) }
                    }
                    }
                    val submitChanged = composer.changedInstance(adminViewModel)
                    var submit = composer.rememberedValue()
                    if (submitChanged || submit === empty) {
                        // The export handler passes the tag 0 to the view model and is rebuilt
                        // only when the view model instance changes.
                        submit = ViewModelActions(adminViewModel, 0)
                        composer.updateRememberedValue(submit)
                    }
                    runComposable(composer, 0) {
                        // The button is enabled only when punches is non-empty and loading is
                        // false. For example, three punches with loading true still leaves it
                        // disabled.
                        Button(submit as () -> Unit, enabled = !(uiState.value as AdminUiState).punches.isEmpty() && !(uiState.value as AdminUiState).loading) { Text("Exportar") }
                    }
                    }
                    // A full-width linear progress bar is shown only while loading. The other
                    // branch opens an empty group so that endReplaceGroup stays balanced.
                    if ((uiState.value as AdminUiState).loading) {
                        composer.startReplaceGroup(822642153)
                        // The progress bar fills the width of the column.
                        runComposable(composer, 6) { LinearProgressIndicator(base.fillMaxWidth(1f)) }
                    } else {
                        composer.startReplaceGroup(-316441047)
                    }
                    composer.endReplaceGroup()
                    val listModifier = Modifier.fillMaxWidth().padding(top = largeSpace.dp)
                    val listSpacing = Arrangement.spacedBy(smallSpace.dp)
                    // The list content captures the UI state holder with the tag 10. It is rebuilt
                    // when that holder object changes, not when its value changes.
                    val stateChanged = composer.changed(uiState)
                    var listContent = composer.rememberedValue()
                    if (stateChanged || listContent === empty) {
                        listContent = StateListContent(uiState, 10)
                        composer.updateRememberedValue(listContent)
                    }
                    runComposable(composer, 0) {
                        // The list takes the full width below the action row, with its items
                        // spaced by the small gap.
                        LazyColumn(listModifier, verticalArrangement = listSpacing, content = listContent as LazyListScope.() -> Unit)
                    }
                    // A non-null error adds a banner. Its dismiss lambda calls clearError on the
                    // view model captured when the lambda was built.
                    val error = (uiState.value as AdminUiState).error
                    if (error == null) {
                        composer.startReplaceGroup(-266133597)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-266133596)
                        val errorChanged = composer.changedInstance(adminViewModel)
                        var clearError = composer.rememberedValue()
                        if (errorChanged || clearError === empty) {
                            val reference = @DontMemoize { adminViewModel.clearError() }
                            composer.updateRememberedValue(reference)
                            clearError = reference
                        }
                        runComposable(composer, 0) { ErrorBanner(error, clearError as () -> Unit) }
                        composer.endReplaceGroup()
                    }
                    // A non-null message adds a banner. Dismissing it sets the holder to null, so
                    // the next pass takes the empty branch and the banner disappears.
                    val message = messageState.value as String?
                    if (message == null) {
                        composer.startReplaceGroup(-266074852)
                    } else {
                        composer.startReplaceGroup(-266074851)
                        var dismissMessage = composer.rememberedValue()
                        if (dismissMessage === empty) {
                            dismissMessage = @DontMemoize { messageState.value = null }
                            composer.updateRememberedValue(dismissMessage)
                        }
                        runComposable(composer, 48) { ErrorBanner(message, dismissMessage as () -> Unit) }
                    }
                    composer.endReplaceGroup()
                    } }
                } else {
                    // Skipping keeps the previously emitted admin column unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
