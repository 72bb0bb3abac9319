/*
 * Builds a screen scaffold in two steps. scaffold fills in defaults for the bottom bar, snackbar
 * host, fab, colours and insets, remembers an insets holder and a modifier built from it, and
 * draws a surface through Surfaces.draw. The surface's content is a ScaffoldContent carrying every
 * slot. scaffoldLayout wraps each slot in a remembered b1.k_2 and shares one ContentPaddingHolder
 * between the body and ScaffoldMeasurePolicy, then hands that policy to e2.x_2.b. Each function
 * attaches a restart object with its arguments to the composer's restart scope.
 */
package app.ui;

import java.util.WeakHashMap;

public abstract class Scaffolds {
    public static final float FabSpacing = 16.0F;

    public static final void scaffold(h1.r_2 modifier, b1.k_2 topBar, kb.e_2 bottomBar, kb.e_2 snackbarHost,
            kb.e_2 fab, int fabPosition, long containerColor, long contentColor, t.j1_2 insets, b1.k_2 content,
            t0.p_2 composer, int changed, int defaults) {
        composer.X(-1211482744);
        boolean modifierChanged = composer.f(modifier);
        // Stays 2 unless the caller's arguments are used as given, so in the defaults branch a
        // passed fabPosition of, say, 0 is replaced by 2.
        int resolvedFabPosition = 2;
        // Bit flags record which arguments changed since the last composition.
        int baseFlags = (modifierChanged ? 4 : 2) | changed;
        // 0xd80 fixes bits 7-8 and 10-11, the slots of bottomBar and snackbarHost, without comparing them.
        int flags = baseFlags | 0xd80;
        int fabDefault = defaults & 0x10;
        kb.e_2 resolvedFab;
        // With defaults bit 0x10 set, fab's slot is fixed by 0x6000. Otherwise fab is compared
        // only when changed leaves that slot empty.
        if (fabDefault != 0) {
            flags = baseFlags | 0x6d80;
            resolvedFab = fab;
        } else if ((changed & 0x6000) == 0) {
            resolvedFab = fab;
            flags |= composer.h(fab) ? 16384 : 8192;
        } else {
            resolvedFab = fab;
        }
        // 0x24b0000 sets bits 16-17, 19, 22 and 25, which are the slots for fabPosition, both colors and
        // insets.
        int allFlags = flags | 0x24b0000;
        t.j1_2 resolvedInsets;
        kb.e_2 restartBottomBar;
        int restartFabPosition;
        kb.e_2 restartSnackbarHost;
        kb.e_2 restartFab;
        if (composer.O(allFlags & 1, (0x12492493 & allFlags) != 306783378)) {
            composer.T();
            kb.e_2 resolvedBottomBar;
            kb.e_2 resolvedSnackbarHost;
            // The caller's values are kept only when bit 0 of changed is set and composer.y() is
            // false. Otherwise defaults replace bottomBar, snackbarHost, both colours and insets,
            // and replace fab only when its defaults bit is set.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                resolvedBottomBar = bottomBar;
                resolvedSnackbarHost = snackbarHost;
                resolvedFabPosition = fabPosition;
                resolvedInsets = insets;
            } else {
                // Fill in default arguments.
                resolvedBottomBar = ScaffoldSlotDefaults.bottomBar;
                resolvedSnackbarHost = ScaffoldSlotDefaults.snackbarHost;
                if (fabDefault != 0) {
                    resolvedFab = ScaffoldSlotDefaults.fab;
                }
                // The passed colour arguments are overwritten here. contentColor is derived from
                // the palette background, so the two always come from the same palette in this
                // branch.
                containerColor = ((ColorPalette) composer.j(Palettes.localPalette)).background;
                contentColor = Palettes.matchingColor(containerColor, composer);
                WeakHashMap insetsCache = t.k1_2.v;
                t.a_2 start = t.o_2.f(composer).g;
                t.a_2 end = t.o_2.f(composer).b;
                resolvedInsets = new t.f1_2(start, end);
            }
            composer.q();
            // The insets holder is rebuilt only when resolvedInsets is flagged changed or nothing
            // is stored. Otherwise the same holder object is kept for the content and the
            // modifier.
            boolean insetsChanged = composer.f(resolvedInsets);
            Object remembered = composer.L();
            t0.e_2 empty = t0.l_2.a;
            if (insetsChanged || remembered == empty) {
                remembered = new r0.q(resolvedInsets);
                composer.g0(remembered);
            }
            r0.q insetsHolder = (r0.q) remembered;
            // The non-short-circuit | runs both composer.f calls on every pass, even when the
            // first already returns true.
            boolean holderChanged = composer.f(insetsHolder) | composer.f(resolvedInsets);
            Object rememberedModifier = composer.L();
            if (holderChanged || rememberedModifier == empty) {
                rememberedModifier = new b0.b0_2(24, insetsHolder, resolvedInsets);
                composer.g0(rememberedModifier);
            }
            // These copies carry the resolved defaults into the restart object, so a repeated call
            // reuses the slots picked in this pass.
            restartFabPosition = resolvedFabPosition;
            restartSnackbarHost = resolvedSnackbarHost;
            restartFab = resolvedFab;
            restartBottomBar = resolvedBottomBar;
            Surfaces.draw(t.b_2.k(modifier, (kb.c_2) rememberedModifier), null, containerColor, contentColor, 0.0F,
                    0.0F,
                    b1.q.c(848889571, new ScaffoldContent(restartFabPosition, topBar, content, restartSnackbarHost,
                            restartFab, insetsHolder, restartBottomBar), composer),
                    composer, 12582912, 114);
        } else {
            // In the skipped branch the arguments pass to the restart unchanged, and resolvedFab
            // is still just fab.
            composer.R();
            restartBottomBar = bottomBar;
            restartSnackbarHost = snackbarHost;
            restartFabPosition = fabPosition;
            resolvedInsets = insets;
            restartFab = resolvedFab;
        }
        t0.n1_2 scope = composer.r();
        if (scope != null) {
            // The restart object gets the original changed and defaults words, so the defaults
            // test runs again on the next call.
            scope.d = new ScaffoldRestart(modifier, topBar, restartBottomBar, restartSnackbarHost, restartFab, restartFabPosition,
                    containerColor, contentColor, resolvedInsets, content, changed, defaults);
        }
    }

    public static final void scaffoldLayout(int fabPosition, b1.k_2 topBar, b1.k_2 content, kb.e_2 snackbarHost, kb.e_2 fab,
            t.j1_2 insets, kb.e_2 bottomBar, t0.p_2 composer, int changed) {
        composer.X(-280287501);
        // Slot values are fixed pairs; for example, content yields 256 or 128 and insets yields
        // 131072 or 65536.
        int flags = changed | (composer.d(fabPosition) ? 4 : 2) | (composer.h(topBar) ? 32 : 16)
                | (composer.h(content) ? 256 : 128) | (composer.h(snackbarHost) ? 2048 : 1024)
                | (composer.h(fab) ? 16384 : 8192) | (composer.f(insets) ? 131072 : 65536)
                | (composer.h(bottomBar) ? 1048576 : 524288);
        // The second argument is false only when bit 0 is clear and each of the seven slots holds
        // its smaller bit. For example, changed 0 with every check false gives
        // 2|16|128|1024|8192|65536|524288, which is 599186.
        if (composer.O(flags & 1, (0x92493 & flags) != 599186)) {
            Object remembered = composer.L();
            t0.e_2 empty = t0.l_2.a;
            // Created once and then kept; the body content and the layout share it.
            if (remembered == empty) {
                remembered = new ContentPaddingHolder();
                composer.g0(remembered);
            }
            ContentPaddingHolder contentPadding = (ContentPaddingHolder) remembered;
            // Each slot wrapper is rebuilt only when its slot reads the larger bit, such as
            // topBar's 32 under 0x70, or when nothing is stored. Otherwise the stored wrapper is
            // reused as the same object.
            boolean topBarChanged = (flags & 0x70) == 32;
            Object rememberedTopBar = composer.L();
            if (topBarChanged || rememberedTopBar == empty) {
                SlotWrapper wrapper = new SlotWrapper(topBar, 3);
                rememberedTopBar = new b1.k_2(wrapper, true, 605195056);
                composer.g0(rememberedTopBar);
            }
            kb.e_2 topBarContent = (kb.e_2) rememberedTopBar;
            boolean snackbarHostChanged = (flags & 0x1c00) == 2048;
            Object rememberedSnackbarHost = composer.L();
            if (snackbarHostChanged || rememberedSnackbarHost == empty) {
                SlotContent slot = new SlotContent(4, snackbarHost);
                rememberedSnackbarHost = new b1.k_2(slot, true, 418899191);
                composer.g0(rememberedSnackbarHost);
            }
            kb.e_2 snackbarHostContent = (kb.e_2) rememberedSnackbarHost;
            boolean fabChanged = (0xe000 & flags) == 16384;
            Object rememberedFab = composer.L();
            if (fabChanged || rememberedFab == empty) {
                SlotContent slot = new SlotContent(3, fab);
                rememberedFab = new b1.k_2(slot, true, 338600263);
                composer.g0(rememberedFab);
            }
            kb.e_2 fabContent = (kb.e_2) rememberedFab;
            boolean bodyChanged = (flags & 0x380) == 256;
            Object rememberedBody = composer.L();
            if (bodyChanged || rememberedBody == empty) {
                // The body wrapper pairs content with the shared contentPadding, the same holder
                // that ScaffoldMeasurePolicy receives.
                PairedContent paired = new PairedContent(3, content, contentPadding);
                rememberedBody = new b1.k_2(paired, true, -1776388365);
                composer.g0(rememberedBody);
            }
            kb.e_2 bodyContent = (kb.e_2) rememberedBody;
            boolean bottomBarChanged = (flags & 0x380000) == 1048576;
            Object rememberedBottomBar = composer.L();
            if (bottomBarChanged || rememberedBottomBar == empty) {
                SlotContent slot = new SlotContent(2, bottomBar);
                rememberedBottomBar = new b1.k_2(slot, true, -1731662488);
                composer.g0(rememberedBottomBar);
            }
            kb.e_2 bottomBarContent = (kb.e_2) rememberedBottomBar;
            // The measure policy is rebuilt when the insets slot reads 131072, when fabPosition's
            // slot reads 4, or when any wrapper is flagged. The non-short-circuit | runs every
            // composer.f call.
            boolean layoutChanged = (flags & 0x70000) == 131072 | composer.f(topBarContent)
                    | composer.f(snackbarHostContent) | composer.f(fabContent) | (flags & 0xe) == 4
                    | composer.f(bottomBarContent) | composer.f(bodyContent);
            Object rememberedLayout = composer.L();
            if (layoutChanged || rememberedLayout == empty) {
                ScaffoldMeasurePolicy layout = new ScaffoldMeasurePolicy(insets, topBarContent, snackbarHostContent, fabContent, fabPosition,
                        bottomBarContent, contentPadding, bodyContent);
                composer.g0(layout);
                rememberedLayout = layout;
            }
            e2.x_2.b(null, (kb.e_2) rememberedLayout, composer, 0, 1);
        } else {
            composer.R();
        }
        t0.n1_2 scope = composer.r();
        if (scope != null) {
            // The restart keeps the original slot arguments, not the remembered wrappers.
            scope.d = new b1.i_2(fabPosition, topBar, content, snackbarHost, fab, insets, bottomBar, changed);
        }
    }
}
