/*
 * Runs one of many unrelated behaviours on a single argument. The integer kind picks the
 * behaviour, and the three captured values are read back by casting them to the types that kind
 * expects. A caller builds the object once with its captured values and kind, then invokes it
 * repeatedly, for example as a draw, edit, key, pointer, scroll, menu or list-building callback.
 * The object keeps no state of its own: every effect lands on the captured objects or on the
 * argument. Kinds 5, 6, 7, 13 and 14 return a DisposeAction or DisposeCallback built from their
 * captured values, kind 0 returns null, and every other kind returns Unit.
 */
package app.storage

import adjust.SelectionAdjustment
import app.attendance3.AdminViewModel
import app.attendance3.EmployeeCardRow
import app.attendance3.EmployeeGridLayout
import alarms.SetExactAlarmsTask
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.SupplierLambda
import androidx.lifecycle.u_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import backpress.BackDispatcher
import app.session.BackCallback
import callbacks.ProgressBackCallback
import callbacks.SelectionObserver
import canvasstate.DrawContextState
import composables.ComposableLambda
import contextmenu.ContextMenuScope
import decoration.UnspecifiedForeground
import drawing.ContentDrawScope
import drawscope.DrawScope
import geom.PackedSize
import geometry.GeometryMath
import graphics.ColorValue
import graphics.DrawCanvas
import input.CommitTextCommand
import input.InputSession
import input.TextValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import layoutpadding.Padding
import menu.MenuBuilder
import menu.MenuEntry
import menuicons.IconLambda
import menuitems.ActionItem
import menuitems.ClassificationItem
import menuitems.MenuItem
import menuitems.MenuItemGroup
import menuitems.MenuKeys
import menuitems.MenuState
import menuitems.SeparatorItem
import observers.EventObserver
import pointer.PointerChange
import prefs.MutablePrefs
import prefs.PrefKey
import prefutil.PrefReader
import saveable.DisposeAction
import saveable.RegistryEntry
import saveable.StateHolder
import scrolling.ScrollConfig
import scrolling.ScrollNode
import scrolling.ScrollScope
import support.DrawContext
import support.EditProcessor
import support.PrefKeys
import support.StackEntry
import text.MultiParagraph
import text.ParagraphInfo
import text.TextRange
import textfield.ClickLambda
import textfield.DisposeCallback
import textfield.KeyCommand
import textfield.KeyCommandHandler
import textfield.LabelLambda
import textfield.MenuClick
import textfield.TextFieldState
import textselection.MenuActionLambda
import textselection.PreparedSelection
import textselection.SelectionManager
import tokens.LabelTokens
import transforms.TransformHolder
import values.ValueSource
import java.util.HashSet
import java.util.concurrent.CancellationException

/**
 * Function object whose behaviour is picked by [kind]; the captured values
 * are held in [first], [second] and [third].
 */
class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the kind 0 function from date, userAgent and key.
     */
    constructor(store: HeartBeatStore, date: String, userAgent: String, key: PrefKey) : this(date, userAgent, key, 0)

    /**
     * Builds the kind 11 function from node, job and scope.
     */
    constructor(node: ScrollNode, config: ScrollConfig, job: Job, scope: ScrollScope) : this(node, job, scope, 11)

    // Clips out the label area from the canvas before drawing the content.
    private fun drawWithLabelCutout(arg: Any?): Any? {
        // Expects sizeSource, padding and alignment as the captured values and a ContentDrawScope
        // as the argument; any other types fail at these casts.
        val sizeSource = first as ValueSource
        val padding = second as Padding
        val alignment = third as Alignment.Horizontal
        val scope = arg as ContentDrawScope
        // The PackedSize holds the label width in its high 32 bits and the label height in its low
        // 32 bits, each as raw float bits, which is why both are rebuilt with Float.fromBits.
        val labelSize = (sizeSource.get() as PackedSize).packed
        val labelWidth = Float.fromBits((labelSize shr 32).toInt())
        // A zero or negative label width means there is nothing to cut around, so the else branch
        // draws the content with no clip at all.
        if (labelWidth > 0.0f) {
            // gap is the extra space kept clear on each side of the label, converted from its
            // token dimension to pixels for this scope's density.
            val gap = scope.toPx(LabelTokens.CUTOUT_PADDING)
            val canvasScope = scope.canvasScope
            val startPadding = scope.toPx(padding.start(scope.layoutDirection))
            val endPadding = scope.toPx(padding.end(scope.layoutDirection))
            // The alignment places the rounded label width inside the canvas width minus both
            // paddings, and adding startPadding shifts the result back into canvas coordinates.
            // Example: canvas 200, paddings 16 and 16, label width 40 and start alignment give 0 +
            // 16 = 16.
            val labelStart = alignment.align(
                GeometryMath.roundToInt(labelWidth),
                GeometryMath.roundToInt(Float.fromBits((canvasScope.size() shr 32).toInt()) - startPadding - endPadding),
                scope.layoutDirection
            ) + startPadding
            // center minus halfWidth is labelStart again, so left is labelStart minus gap and
            // right is labelStart plus labelWidth plus gap. Continuing the example with a gap of 4
            // gives left 12 and right 60.
            val halfWidth = labelWidth / 2f
            val center = labelStart + halfWidth
            val rawLeft = center - halfWidth - gap
            // Both horizontal edges are clamped to the canvas, so the clip rectangle never starts
            // below 0 or ends past the canvas width, even when the gap would push it out.
            val left = if (rawLeft < 0.0f) 0.0f else rawLeft
            val rawRight = center + halfWidth + gap
            val canvasWidth = Float.fromBits((canvasScope.size() shr 32).toInt())
            val right = if (rawRight > canvasWidth) canvasWidth else rawRight
            val labelHeight = Float.fromBits((0xffffffffL and labelSize).toInt())
            // The clip is centred vertically on the y = 0 line and spans half the label height
            // above and below it; a label height of 20 gives top -10 and bottom 10.
            val top = -labelHeight / 2f
            val bottom = labelHeight / 2f
            val drawContext = canvasScope.drawContext
            val previousSize = drawContext.size()
            // The canvas is saved before the clip is applied. The finally block hands drawContext
            // and the size captured just before to DrawContextState.restore, whether or not
            // drawContent throws.
            drawContext.canvas().save()
            try {
                ((drawContext.transform as TransformHolder).context as DrawContext).canvas()
                    .clipRect(left, top, right, bottom, 0)
                scope.drawContent()
            } finally {
                DrawContextState.restore(drawContext, previousSize)
            }
        } else {
            scope.drawContent()
        }
        return Unit
    }

    /**
     * Wraps onEvent in an EventObserver and passes that observer to owner.l().a. The returned
     * DisposeAction carries onDispose, owner and this same observer instance, so it refers to the
     * exact object handed over here.
     */
    private fun observeLifecycle(arg: Any?): Any? {
        val owner = first as u_2
        val onEvent = second as (Any?) -> Any?
        val onDispose = third as () -> Any?
        val observer = EventObserver(onEvent, 1)
        owner.l().a(observer)
        return DisposeAction(onDispose, owner, observer, 2)
    }

    /**
     * arg is the new switch state as a Boolean. Turning the switch off always launches the task
     * with false. Turning it on launches the task with true only when the platform AlarmManager
     * reports that exact alarms can be scheduled. Otherwise no task is launched, and the launcher
     * opens the system screen that requests exact-alarm access.
     */
    private fun onExactAlarmsToggled(arg: Any?): Any? {
        val viewModel = first as AdminViewModel
        val launcher = second as ActivityResultLauncher<Intent>
        val context = third as Context
        if (!(arg as Boolean)) {
            viewModel.launchTask(SetExactAlarmsTask(false, viewModel, null))
        } else if (viewModel.scheduler.alarmManager.canScheduleExactAlarms()) {
            viewModel.launchTask(SetExactAlarmsTask(true, viewModel, null))
        } else {
            // The package: URI built from context.packageName points the settings screen at this
            // app rather than at a list of all apps.
            launcher.launch(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.packageName)))
        }
        return Unit
    }

    /**
     * Each kind reads first, second and third as its own fixed types. A mismatch fails at the
     * cast with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        // The secondary constructors produce kinds 0 and 11; every other kind comes through the
        // primary constructor with its values passed in directly.
        return when (kind) {
            // Records a heartbeat for date in the preference set named by key. The preferences
            // also keep a running count of stored dates and the last date recorded, and arg must
            // be the MutablePrefs being edited.
            0 -> {
                val date = first as String
                val userAgent = second as String
                val key = third as PrefKey
                val prefs = arg as MutablePrefs
                val countKey = HeartBeatStore.COUNT_PREF_KEY
                val lastDateKey = HeartBeatStore.LAST_DATE_PREF_KEY
                // When date equals the last recorded date, the date is moved only if
                // findKeyContaining reports it under a key whose name differs from userAgent. In
                // that case it is removed there and added to key's set. The count is not touched,
                // because no new date was added.
                if ((PrefReader.getOrDefault(prefs, lastDateKey, "") as String) == date) {
                    val existing = HeartBeatStore.findKeyContaining(prefs, date)
                    if (existing != null && existing.name != userAgent) {
                        HeartBeatStore.removeValue(prefs, date)
                        // A fresh HashSet is built from the stored collection and then written
                        // back with prefs.set, rather than changing the stored set in place. A
                        // missing key starts from an empty set.
                        val updatedDateSet = HashSet<Any?>(PrefReader.getOrDefault(prefs, key, HashSet<Any?>()) as Collection<*>)
                        updatedDateSet.add(date)
                        prefs.set(key, updatedDateSet)
                    }
                } else {
                    // The eviction test below uses equality, so it runs only when the stored count
                    // is exactly 29. Trace: a count of 29 gives 30, so the oldest date is removed
                    // and 28 is written, then the final write stores 29. A count of 28 skips
                    // eviction and stores 29.
                    var currentCount = PrefReader.getOrDefault(prefs, countKey, 0L) as Long
                    // At most 30 dates are kept; the oldest one is dropped first.
                    if (currentCount + 1L == 30L) {
                        // storedCount is read again rather than reusing currentCount; both hold
                        // the same value here, since nothing writes countKey in between.
                        val storedCount = PrefReader.getOrDefault(prefs, countKey, 0L) as Long
                        var oldestSet: Set<*> = HashSet<Any?>()
                        var oldestKeyName = ""
                        var oldestDate: String? = null
                        // Scans every set-valued preference and keeps the smallest string by
                        // compareTo, together with its key name and its set. A candidate equal to
                        // or above the current smallest is skipped, so on ties the first one met
                        // wins. Example: among "b", "a" and "c" the entry "a" is chosen.
                        for (entry in prefs.asMap().entries) {
                            val setValue = entry.value
                            if (setValue is Set<*>) {
                                for (element in setValue) {
                                    val candidate = element as String
                                    if (oldestDate != null && oldestDate.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    oldestKeyName = (entry.key as PrefKey).name
                                    oldestDate = candidate
                                    oldestSet = setValue
                                }
                            }
                        }
                        // The chosen set is copied before the date is removed, then written back
                        // under a string-set key rebuilt from the stored key name.
                        val trimmedSet = HashSet<Any?>(oldestSet)
                        trimmedSet.remove(oldestDate)
                        prefs.set(PrefKeys.stringSetKey(oldestKeyName), trimmedSet)
                        currentCount = storedCount - 1L
                        prefs.set(countKey, currentCount)
                    }
                    val newSet = HashSet<Any?>(PrefReader.getOrDefault(prefs, key, HashSet<Any?>()) as Collection<*>)
                    newSet.add(date)
                    prefs.set(key, newSet)
                    prefs.set(countKey, currentCount + 1L)
                    // lastDateKey is written last, after the set and the count, so the next call
                    // with the same date takes the first branch.
                    prefs.set(lastDateKey, date)
                }
                // This branch returns null rather than Unit.
                null
            }
            // Text field value callback. valueState always receives the whole new value, including
            // its selection. onTextChange runs only when the plain text differs from lastText.
            1 -> {
                val onTextChange = first as (Any?) -> Any?
                val valueState = second as MutableState<Any?>
                val lastText = third as MutableState<Any?>
                val newValue = arg as TextValue
                valueState.value = newValue
                // unchanged must be computed before lastText is overwritten; swapping these steps
                // would make every comparison equal, and onTextChange would never run. Example:
                // moving the cursor within "abc" updates valueState but does not call
                // onTextChange.
                val unchanged = (lastText.value as String) == newValue.annotatedString.text
                val annotated = newValue.annotatedString
                lastText.value = annotated.text
                if (!unchanged) {
                    onTextChange.invoke(annotated.text)
                }
                Unit
            }
            // Draws a text field for the given DrawScope: at most one highlight behind the text
            // first, then the text itself, clipped when the layout overflows.
            2 -> {
                val state = first as TextFieldState
                val selection = (second as TextValue).selection
                val offsetMapping = third as OffsetMapping
                val drawScope = arg as DrawScope
                // Nothing at all is drawn while the state has no layout result.
                val proxy = state.layoutResult()
                if (proxy != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val selectionPreview = (state.selectionPreviewRange.value as TextRange).packedValue
                    val deletionPreview = (state.deletionPreviewRange.value as TextRange).packedValue
                    val layoutResult = proxy.value
                    val layoutInput = layoutResult.layoutInput
                    val multiParagraph = layoutResult.multiParagraph
                    val paint = state.highlightPaint
                    val selectionColor = state.selectionBackgroundColor
                    // Only one highlight is painted, chosen in priority order: selection preview,
                    // then deletion preview, then the real selection. Each range is mapped through
                    // offsetMapping from original to transformed offsets, and a range whose ends
                    // map to the same offset paints nothing.
                    if (!TextRange.isCollapsed(selectionPreview)) {
                        paint.setColor(selectionColor)
                        val head = offsetMapping.originalToTransformed(TextRange.min(selectionPreview))
                        val tail = offsetMapping.originalToTransformed(TextRange.max(selectionPreview))
                        if (head != tail) {
                            canvas.drawPath(layoutResult.pathForRange(head, tail), paint)
                        }
                    } else if (!TextRange.isCollapsed(deletionPreview)) {
                        // The deletion preview is painted in the text style's color, or
                        // ColorValue.DEFAULT_COLOR when that color is unspecified, at one fifth of
                        // the color's own alpha; an opaque color gives alpha 0.2.
                        val styleColor = layoutInput.style.color()
                        var boxedColor: ColorValue? = ColorValue(styleColor)
                        // 16 marks an unspecified color
                        if (styleColor == 16L) {
                            boxedColor = null
                        }
                        val textColor: Long = if (boxedColor != null) boxedColor.value else ColorValue.DEFAULT_COLOR
                        paint.setColor(ColorValue.withAlpha(ColorValue.alpha(textColor) * 0.2f, textColor))
                        val head = offsetMapping.originalToTransformed(TextRange.min(deletionPreview))
                        val tail = offsetMapping.originalToTransformed(TextRange.max(deletionPreview))
                        if (head != tail) {
                            canvas.drawPath(layoutResult.pathForRange(head, tail), paint)
                        }
                    } else if (!TextRange.isCollapsed(selection)) {
                        paint.setColor(selectionColor)
                        val head = offsetMapping.originalToTransformed(TextRange.min(selection))
                        val tail = offsetMapping.originalToTransformed(TextRange.max(selection))
                        if (head != tail) {
                            canvas.drawPath(layoutResult.pathForRange(head, tail), paint)
                        }
                    }
                    val size = layoutResult.size
                    // Clipping is used when the laid-out width or height, taken from the high and
                    // low 32 bits of size, is smaller than the paragraph's own width or height, or
                    // when lines were cut off. Even then it is skipped when the overflow value
                    // equals 3.
                    val clip = ((size shr 32).toInt() < multiParagraph.width ||
                        multiParagraph.didExceedMaxLines ||
                        (size and 0xffffffffL).toInt() < multiParagraph.height) &&
                        layoutInput.overflow != 3
                    if (clip) {
                        // bounds runs from the origin to the layout size, with the integer width
                        // and height turned into float bits and repacked, width high and height
                        // low. The canvas.save here is matched by the restore in the finally block
                        // below.
                        val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = GeometryMath.rectOf(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                        )
                        canvas.save()
                        DrawCanvas.clipToRect(canvas, bounds)
                    }
                    // A missing decoration, shadow or draw style falls back to None, None and
                    // Fill, so painting always receives non-null values.
                    val spanStyle = layoutInput.style.spanStyle
                    val foreground = spanStyle.foreground
                    val decoration = spanStyle.textDecoration ?: TextDecoration.None
                    val shadow = spanStyle.shadow ?: Shadow.None
                    val drawStyle = spanStyle.drawStyle ?: Fill
                    try {
                        // With a brush, the whole MultiParagraph paints in one call using the
                        // foreground alpha, or 1 for an unspecified foreground. Without a brush,
                        // each paragraph paints in a solid color, and the canvas moves down by
                        // that paragraph's height so the paragraphs stack. A separate save and
                        // restore pair surrounds that loop.
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        if (brush != null) {
                            MultiParagraph.paint(
                                multiParagraph, canvas, brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow, decoration, drawStyle
                            )
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else ColorValue.DEFAULT_COLOR
                            canvas.save()
                            val paragraphInfos = multiParagraph.paragraphInfos
                            val count = paragraphInfos.size
                            for (index in 0 until count) {
                                val info = paragraphInfos[index] as ParagraphInfo
                                info.paragraph.paint(canvas, color, shadow, decoration, drawStyle)
                                canvas.translate(0.0f, info.paragraph.height())
                            }
                            canvas.restore()
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            // Applies a batch of edit commands. The processor produces the new value, the active
            // input session, if there is one, is updated with it, and only then does onValueChange
            // receive it.
            3 -> {
                val editProcessor = first as EditProcessor
                val onValueChange = second as (Any?) -> Any?
                val sessionRef = third as Ref.ObjectRef<*>
                val commands = arg as List<*>
                // The session is read from the Ref on every call, so a session stored after this
                // object was built is still used. A null element only skips the session update.
                val session = sessionRef.element as InputSession?
                val newValue = editProcessor.process(commands)
                session?.updateState(null, newValue)
                onValueChange.invoke(newValue)
                Unit
            }
            // Runs one keyboard command on prepared; the command's ordinal picks the branch, and
            // consumed reports back whether the key was used. Several moving branches reset
            // cursorState.cachedX to null first, while the vertical and page moves (10, 11, 13, 14
            // and 29 to 32) leave it as it is.
            4 -> {
                val command = first as KeyCommand
                val handler = second as KeyCommandHandler
                val consumed = third as Ref.BooleanRef
                val prepared = arg as PreparedSelection
                when (command.ordinal) {
                    // A collapsed selection makes the cursor step left. Otherwise the selection
                    // collapses to its visual left edge: the min end in left-to-right text, the
                    // max end in right-to-left. Example: selection 3..7 becomes 3..3 in LTR and
                    // 7..7 in RTL. Empty text does nothing.
                    0 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            if (TextRange.isCollapsed(prepared.selection)) {
                                prepared.moveCursorLeft()
                            } else if (prepared.isLtr()) {
                                val start = TextRange.min(prepared.selection)
                                prepared.setSelection(start, start)
                            } else {
                                val end = TextRange.max(prepared.selection)
                                prepared.setSelection(end, end)
                            }
                        }
                    }
                    // Mirror of the branch above: a collapsed selection steps right, and any other
                    // selection collapses to its visual right edge.
                    1 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            if (TextRange.isCollapsed(prepared.selection)) {
                                prepared.moveCursorRight()
                            } else if (prepared.isLtr()) {
                                val end = TextRange.max(prepared.selection)
                                prepared.setSelection(end, end)
                            } else {
                                val start = TextRange.min(prepared.selection)
                                prepared.setSelection(start, start)
                            }
                        }
                    }
                    // Word moves swap with text direction: visual left means the previous word in
                    // LTR and the next word in RTL. A null word offset leaves the selection where
                    // it is.
                    2 -> {
                        val cursor = prepared.cursorState
                        cursor.cachedX = null
                        val text = prepared.annotatedString.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cursor = prepared.cursorState
                        cursor.cachedX = null
                        val text = prepared.annotatedString.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    4 -> prepared.moveToNextParagraph()
                    5 -> prepared.moveToPreviousParagraph()
                    6 -> prepared.moveToLineStart()
                    7 -> prepared.moveToLineEnd()
                    // Visual line start: moveToLineStart in LTR and moveToLineEnd in RTL. The next
                    // branch does the reverse for visual line end.
                    8 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                    }
                    // Vertical moves need a layout result. verticalOffset receives -1 or 1 for the
                    // two directions, and the result becomes a collapsed selection. Without a
                    // layout the cursor stays put.
                    10 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    // Ordinals 12 and 48 are accepted and do nothing. An ordinal with no branch at
                    // all throws NoWhenBranchMatchedException.
                    12, 48 -> {
                    }
                    // Page moves work like the vertical moves but use layoutProxy and pageOffset
                    // instead of layoutResult and verticalOffset.
                    13 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    // Moves to offset 0 (and, in the next branch, to the text length); on empty
                    // text the selection is left unchanged.
                    15 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        prepared.cursorState.cachedX = null
                        val annotated = prepared.annotatedString
                        if (annotated.text.length > 0) {
                            val length = annotated.text.length
                            prepared.setSelection(length, length)
                        }
                    }
                    // Copy passes false to the selection manager's copy. Copy, paste and cut go
                    // through the selection manager rather than editing prepared directly.
                    17 -> handler.selectionManager.copy(false)
                    18 -> handler.selectionManager.paste()
                    19 -> handler.selectionManager.cut()
                    // Each deletion asks prepared for commands built with a CommandLambda of a
                    // different kind. A null result means there is nothing to delete, and no
                    // commands are applied.
                    20 -> {
                        val commands = prepared.deletionCommands(CommandLambda(3))
                        if (commands != null) {
                            handler.applyCommands(commands)
                        }
                    }
                    21 -> {
                        val commands = prepared.deletionCommands(CommandLambda(4))
                        if (commands != null) {
                            handler.applyCommands(commands)
                        }
                    }
                    22 -> {
                        val commands = prepared.deletionCommands(CommandLambda(5))
                        if (commands != null) {
                            handler.applyCommands(commands)
                        }
                    }
                    23 -> {
                        val commands = prepared.deletionCommands(CommandLambda(6))
                        if (commands != null) {
                            handler.applyCommands(commands)
                        }
                    }
                    24 -> {
                        val commands = prepared.deletionCommands(CommandLambda(7))
                        if (commands != null) {
                            handler.applyCommands(commands)
                        }
                    }
                    25 -> {
                        val commands = prepared.deletionCommands(CommandLambda(8))
                        if (commands != null) {
                            handler.applyCommands(commands)
                        }
                    }
                    // Select-all sets the selection to run from 0 to the text length; on empty
                    // text it leaves the selection alone.
                    26 -> {
                        prepared.cursorState.cachedX = null
                        val annotated = prepared.annotatedString
                        if (annotated.text.length > 0) {
                            prepared.setSelection(0, annotated.text.length)
                        }
                    }
                    // The extending forms move with the same logic as their plain counterparts and
                    // then call extendSelection. That call runs even when the text is empty or no
                    // layout is available.
                    27 -> {
                        prepared.moveCursorLeft()
                        prepared.extendSelection()
                    }
                    28 -> {
                        prepared.moveCursorRight()
                        prepared.extendSelection()
                    }
                    29 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    30 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    31 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    32 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    33 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                        prepared.extendSelection()
                    }
                    34 -> {
                        prepared.cursorState.cachedX = null
                        val annotated = prepared.annotatedString
                        if (annotated.text.length > 0) {
                            val length = annotated.text.length
                            prepared.setSelection(length, length)
                        }
                        prepared.extendSelection()
                    }
                    35 -> {
                        val cursor = prepared.cursorState
                        cursor.cachedX = null
                        val text = prepared.annotatedString.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        prepared.extendSelection()
                    }
                    36 -> {
                        val cursor = prepared.cursorState
                        cursor.cachedX = null
                        val text = prepared.annotatedString.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cursor.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        prepared.extendSelection()
                    }
                    37 -> {
                        prepared.moveToNextParagraph()
                        prepared.extendSelection()
                    }
                    38 -> {
                        prepared.moveToPreviousParagraph()
                        prepared.extendSelection()
                    }
                    39 -> {
                        prepared.moveToLineStart()
                        prepared.extendSelection()
                    }
                    40 -> {
                        prepared.moveToLineEnd()
                        prepared.extendSelection()
                    }
                    41 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                        prepared.extendSelection()
                    }
                    42 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                        prepared.extendSelection()
                    }
                    // Collapses the selection to its end, read from the low 32 bits of the packed
                    // selection; a selection from 2 to 9 becomes 9..9.
                    43 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            val selection = prepared.selection
                            val end = (selection and 0xffffffffL).toInt()
                            prepared.setSelection(end, end)
                        }
                    }
                    // Multi-line fields commit a newline. Single-line fields run the IME action
                    // instead, and consumed takes whatever performImeAction returns, so the caller
                    // learns whether Enter was used.
                    44 -> {
                        if (!handler.singleLine) {
                            handler.applyCommands(listOf(CommitTextCommand(1, "\n")))
                        } else {
                            val runner = handler.state.keyboardActionRunner
                            val imeAction = handler.imeAction
                            consumed.element = runner.scope.controller.performImeAction(imeAction)
                        }
                    }
                    // Tab is inserted only in multi-line fields. In single-line fields consumed is
                    // set to false, so the caller sees the key as not handled.
                    45 -> {
                        if (!handler.singleLine) {
                            handler.applyCommands(listOf(CommitTextCommand(1, "\t")))
                        } else {
                            consumed.element = false
                        }
                    }
                    // Before anything is popped, the current value, text and selection are handed
                    // to record. A pop happens only when the undo stack has an entry below its
                    // top: the top moves to the redo stack, its text length leaves storedChars,
                    // and the entry below is restored. Example: undo stack C, B, A gives B, A with
                    // C on redo, and B is restored.
                    46 -> {
                        // undo
                        val undoManager = handler.undoManager
                        undoManager?.record(TextValue.copyWith(prepared.value, prepared.annotatedString, prepared.selection, 4))
                        val manager = handler.undoManager
                        if (manager != null) {
                            val top = manager.undoStack
                            val below = if (top != null) top.next as StackEntry? else null
                            val restored: TextValue?
                            if (top != null && below != null) {
                                manager.undoStack = below
                                manager.storedChars -= (top.value as TextValue).annotatedString.text.length
                                val popped = top.value as TextValue
                                val redo = manager.redoStack
                                manager.redoStack = StackEntry(1, redo, popped)
                                restored = below.value as TextValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo needs only one entry. The redo top moves onto the undo stack, its text
                    // length is added to storedChars, and that same value goes to onValueChange.
                    // With no undo manager or an empty redo stack, nothing happens.
                    47 -> {
                        // redo
                        val manager = handler.undoManager
                        if (manager != null) {
                            val top = manager.redoStack
                            val restored: TextValue?
                            if (top != null) {
                                manager.redoStack = top.next as StackEntry?
                                val popped = top.value as TextValue
                                val undo = manager.undoStack
                                manager.undoStack = StackEntry(1, undo, popped)
                                val stored = manager.storedChars
                                manager.storedChars = popped.annotatedString.text.length + stored
                                restored = top.value as TextValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Passes callback and owner to dispatcher.addCallback and returns a DisposeCallback
            // around the same callback. Kind 6 does the same for a ProgressBackCallback with a
            // different DisposeCallback kind.
            5 -> {
                val dispatcher = first as BackDispatcher
                val owner = second as u_2
                val callback = third as BackCallback
                dispatcher.addCallback(owner, callback)
                DisposeCallback(callback, 2)
            }
            6 -> {
                val dispatcher = first as BackDispatcher
                val owner = second as u_2
                val callback = third as ProgressBackCallback
                dispatcher.addCallback(owner, callback)
                DisposeCallback(callback, 3)
            }
            // Stores entry under key in the holder's registry. Keys must be unique: a key already
            // present throws IllegalArgumentException before anything changes.
            7 -> {
                val holder = first as StateHolder
                val key = second
                val entry = third as RegistryEntry
                val registry = holder.registry
                if (registry.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Any restored state kept for the key is dropped before the entry is stored. The
                // returned DisposeAction carries holder, key and entry.
                holder.restoredStates.remove(key)
                registry.set(key, entry)
                DisposeAction(holder, key, entry, 0)
            }
            // Builds menu rows from group.items in list order. Items that are not an ActionItem,
            // ClassificationItem or SeparatorItem are skipped silently.
            8 -> {
                val group = first as MenuItemGroup
                val context = second as Context?
                val menuState = third as MenuState
                val builder = arg as MenuBuilder
                val items = group.items as List<*>
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as MenuItem
                    if (item is ActionItem) {
                        val label = LabelLambda(item, 6)
                        // An iconAttr of 0 gives a row with no icon. Any other value wraps the
                        // item in a composable icon lambda.
                        val icon = if (item.iconAttr == 0) {
                            null
                        } else {
                            ComposableLambda(IconLambda(item, 0), true, -1930700965)
                        }
                        MenuBuilder.addItem(builder, label, icon, ClickLambda(5, item, menuState), 6)
                    } else if (item is ClassificationItem) {
                        // Classification items need a Context and are dropped entirely when it is
                        // null.
                        if (context != null) {
                            val actionIndex = item.actionIndex
                            val classification = item.classification
                            // A negative actionIndex shows the classification itself, with an icon
                            // only when it has a drawable. Otherwise the action at that index is
                            // shown, and an index past the end throws. Index 0 always gets an
                            // icon, later indices only when shouldShowIcon is true; index 2 with
                            // shouldShowIcon false gets none.
                            if (actionIndex < 0) {
                                val label = LabelLambda(classification, 7)
                                val drawable = classification.icon
                                val icon = if (drawable != null) {
                                    ComposableLambda(IconLambda(drawable, 1), true, -1123224187)
                                } else {
                                    null
                                }
                                MenuBuilder.addItem(builder, label, icon, ClickLambda(6, context, classification), 6)
                            } else {
                                val action = classification.actions[actionIndex]
                                val isPrimary = actionIndex == 0
                                val label = LabelLambda(action, 8)
                                val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                    null
                                } else {
                                    ComposableLambda(IconLambda(action, 2), true, -1261173016)
                                }
                                MenuBuilder.addItem(builder, label, icon, SupplierLambda(action, 10), 6)
                            }
                        }
                    } else if (item is SeparatorItem) {
                        // Separators bypass addItem and go straight into the builder's entries as
                        // the shared SEPARATOR value.
                        builder.entries.add(MenuEntry.SEPARATOR)
                    }
                }
                Unit
            }
            // One pointer step while dragging a text selection. The selection is updated only when
            // the manager is enabled, the text is non-empty and a state with a layout result
            // exists.
            9 -> {
                val observer = first as SelectionObserver
                val adjustment = second as SelectionAdjustment
                val consumed = third as Ref.BooleanRef
                val change = arg as PointerChange
                val position = change.position
                val manager = observer.manager as SelectionManager
                val textState = manager.state
                val handled = if (manager.enabled() &&
                    manager.value().annotatedString.text.length != 0 &&
                    textState != null &&
                    textState.layoutResult() != null
                ) {
                    observer.updateSelection(manager.value(), position, false, adjustment)
                    true
                } else {
                    false
                }
                // Only a handled change is consumed and sets consumed to true. Otherwise the
                // pointer change is left untouched, and the flag keeps whatever value it already
                // had.
                if (handled) {
                    change.consume()
                    consumed.element = true
                }
                Unit
            }
            // Fills a context menu. It adds a separator, then cut, copy, paste, select all and
            // autofill in that order, each only when its condition holds, then the same separator
            // instance again. Every click object is built whether or not its item ends up in the
            // menu.
            10 -> {
                val manager = first as SelectionManager
                val scope = second as CoroutineScope
                val context = third as Context
                val menu = arg as ContextMenuScope
                val items = menu.items
                val separator = SeparatorItem.INSTANCE
                items.add(separator)

                // Cut needs a non-collapsed selection, an editable field, a clipboard and no
                // PasswordVisualTransformation, so masked text cannot be cut.
                val canCut = !TextRange.isCollapsed(manager.value().selection) && manager.isEditable() &&
                    manager.visualTransformation !is PasswordVisualTransformation && manager.clipboard != null
                // The manager, null and kind 1 go into a MenuActionLambda, and ClickLambda pairs
                // that with scope. The copy and paste entries repeat this pattern with kinds 2 and
                // 3.
                val cutAction = MenuActionLambda(manager, null, 1)
                val cutLauncher = ClickLambda(scope, cutAction)
                val cutResources = context.resources
                val onCut = MenuClick(7, cutLauncher, null)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.add(ActionItem(MenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, onCut))
                }

                // Copy has the same conditions as cut except editability, so text that cannot be
                // edited can still be copied when a range is selected.
                val canCopy = !TextRange.isCollapsed(manager.value().selection) &&
                    manager.visualTransformation !is PasswordVisualTransformation && manager.clipboard != null
                val copyAction = MenuActionLambda(manager, null, 2)
                val copyLauncher = ClickLambda(scope, copyAction)
                val copyResources = context.resources
                val onCopy = MenuClick(7, copyLauncher, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.add(ActionItem(MenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, onCopy))
                }

                // Paste ignores the selection entirely. It relies on canPasteState, whose value
                // must be a Boolean or the cast throws.
                val canPaste = manager.isEditable() && (manager.canPasteState.value as Boolean) && manager.clipboard != null
                val pasteAction = MenuActionLambda(manager, null, 3)
                val pasteLauncher = ClickLambda(scope, pasteAction)
                val pasteResources = context.resources
                val onPaste = MenuClick(7, pasteLauncher, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.add(ActionItem(MenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, onPaste))
                }

                // Select all is offered unless the selection already spans as many characters as
                // the text. With 10 characters, a selection of 0..10 hides it and 2..5 shows it.
                // Its MenuClick gets a second SelectionLambda where the other entries pass null.
                val canSelectAll = TextRange.length(manager.value().selection) != manager.value().annotatedString.text.length
                val selectAllAfter = SelectionLambda(manager, 0)
                val selectAllAction = SelectionLambda(manager, 1)
                val selectAllResources = context.resources
                val onSelectAll = MenuClick(7, selectAllAction, selectAllAfter)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(ActionItem(MenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
                }

                // Autofill is offered only for editable text with a collapsed selection, and its
                // item is given icon attribute 0.
                val canAutofill = manager.isEditable() && TextRange.isCollapsed(manager.value().selection)
                val autofillAction = SelectionLambda(manager, 2)
                val autofillResources = context.resources
                val onAutofill = MenuClick(7, autofillAction, null)
                if (canAutofill) {
                    val label = autofillResources.getString(android.R.string.autofill)
                    items.add(ActionItem(MenuKeys.AUTOFILL, label, 0, onAutofill))
                }
                items.add(separator)
                Unit
            }
            // One frame of a scroll animation. delta is negated when node.forward is false,
            // converted to an offset, and scrolled through the scope's nested scope. The amount
            // consumed is converted back and multiplied by the same sign.
            11 -> {
                val node = first as ScrollNode
                val job = second as Job
                val scrollScope = third as ScrollScope
                val delta = arg as Float
                val sign = if (node.forward) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = node.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val scopeLogic = scrollScope.logic
                val consumedDelta = logic.offsetToFloat(
                    logic.reverseIfNeeded(scopeLogic.scrollBy(scopeLogic.nestedScope, offset, 1))
                ) * sign
                // If less was consumed than asked, for example 6 of 10, the animation's job is
                // cancelled with a CancellationException naming both amounts. Full consumption
                // leaves the job running.
                if (Math.abs(consumedDelta) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumedDelta < $delta)"
                    val exception = CancellationException(message)
                    exception.initCause(null)
                    job.cancel(exception)
                }
                Unit
            }
            12 -> drawWithLabelCutout(arg)
            13 -> observeLifecycle(arg)
            // Appends entry to the observed entries list. The returned DisposeAction carries
            // navigatorState, entry and entries.
            14 -> {
                val entries = first as SnapshotStateList<NavBackStackEntry>
                val entry = second as NavBackStackEntry
                val navigatorState = third as NavigatorState
                entries.add(entry)
                DisposeAction(navigatorState, entry, entries, 3)
            }
            15 -> onExactAlarmsToggled(arg)
            else -> {
                // Any kind not listed above lands here, not only 16.
                val entries = first as List<*>
                // Builds a lazy list of card rows from entries, with each row holding up to
                // layout.columns entries.
                val layout = second as EmployeeGridLayout
                val onClick = third as Function1<*, *>
                val scope = arg as LazyListScope
                val columns = layout.columns
                // one lazy item per row of `columns` entries
                val rows = ArrayList(entries.chunked(columns))
                // chunked requires columns above zero and throws IllegalArgumentException
                // otherwise, and the last row may be shorter. Example: 7 entries in 3 columns give
                // rows of 3, 3 and 1, so 3 lazy items.
                val size = rows.size
                val rowContent = EmployeeCardRow(rows, layout, onClick)
                // Every lazy item calls the one shared EmployeeCardRow with its row index, the
                // current composer and 0, so all rows render through a single object that holds
                // the rows list, layout and onClick.
                scope.items(size) { index -> rowContent.invoke(this, index, currentComposer, 0) }
                Unit
            }
        }
    }
}
