package app.ui;

import java.util.WeakHashMap;

/**
 * In both methods, argument n takes flag bits 3n+1 to 3n+3. Each slot holds 4<<3n or 2<<3n from a
 * composer comparison, or a fixed pattern. Bit 0 comes from changed.
 */
public abstract class IndicatorDrawer {
    public static final float DefaultSize = (float) 16;

    public static final void drawIndicator(h1.r_2 modifier, b1.k_2 leading, kb.e_2 first, kb.e_2 second,
            kb.e_2 third, int count, long containerColor, long contentColor, t.j1_2 insets, b1.k_2 trailing,
            t0.p_2 composer, int changed, int defaults) {
        composer.X(-1211482744);
        boolean modifierChanged = composer.f(modifier);
        // Stays 2 whenever the defaults branch runs.
        int resolvedCount = 2;
        // Bit flags record which arguments changed since the last composition.
        int baseFlags = (modifierChanged ? 4 : 2) | changed;
        // 0xd80 fixes bits 7-8 and 10-11, the slots of first and second, without comparing them.
        int flags = baseFlags | 0xd80;
        int thirdDefault = defaults & 0x10;
        kb.e_2 resolvedThird;
        // With defaults bit 0x10 set, third's slot is fixed by 0x6000. Otherwise third is compared
        // only when changed leaves that slot empty.
        if (thirdDefault != 0) {
            flags = baseFlags | 0x6d80;
            resolvedThird = third;
        } else if ((changed & 0x6000) == 0) {
            resolvedThird = third;
            flags |= composer.h(third) ? 16384 : 8192;
        } else {
            resolvedThird = third;
        }
        // 0x24b0000 sets bits 16-17, 19, 22 and 25, which are the slots for count, both colors and
        // insets.
        int allFlags = flags | 0x24b0000;
        t.j1_2 resolvedInsets;
        kb.e_2 restartFirst;
        int restartCount;
        kb.e_2 restartSecond;
        kb.e_2 restartThird;
        // 306783378 is 0x12492492, the mask without bit 0. The second argument is false only when
        // bit 0 is clear and bits 1, 4, 7 up to 28 are all set.
        if (composer.O(allFlags & 1, (0x12492493 & allFlags) != 306783378)) {
            composer.T();
            kb.e_2 resolvedFirst;
            kb.e_2 resolvedSecond;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                resolvedFirst = first;
                resolvedSecond = second;
                resolvedCount = count;
                resolvedInsets = insets;
            } else {
                // Fill in default arguments.
                resolvedFirst = IndicatorDefaults.defaultPrimary;
                resolvedSecond = IndicatorDefaults.defaultSecondary;
                if (thirdDefault != 0) {
                    resolvedThird = IndicatorDefaults.defaultExtra;
                }
                containerColor = ((ColorPalette) composer.j(Palettes.localPalette)).baseColor;
                contentColor = Palettes.matchingColor(containerColor, composer);
                WeakHashMap insetsCache = t.k1_2.v;
                t.a_2 start = t.o_2.f(composer).g;
                t.a_2 end = t.o_2.f(composer).b;
                resolvedInsets = new t.f1_2(start, end);
            }
            composer.q();
            boolean insetsChanged = composer.f(resolvedInsets);
            // The holder is kept as long as resolvedInsets compares equal.
            Object remembered = composer.L();
            t0.e_2 empty = t0.l_2.a;
            if (insetsChanged || remembered == empty) {
                remembered = new r0.q(resolvedInsets);
                composer.g0(remembered);
            }
            r0.q insetsHolder = (r0.q) remembered;
            boolean holderChanged = composer.f(insetsHolder) | composer.f(resolvedInsets);
            Object rememberedModifier = composer.L();
            if (holderChanged || rememberedModifier == empty) {
                rememberedModifier = new b0.b0_2(24, insetsHolder, resolvedInsets);
                composer.g0(rememberedModifier);
            }
            restartCount = resolvedCount;
            restartSecond = resolvedSecond;
            restartThird = resolvedThird;
            restartFirst = resolvedFirst;
            Surfaces.draw(t.b_2.k(modifier, (kb.c_2) rememberedModifier), null, containerColor, contentColor, 0.0F,
                    0.0F,
                    b1.q.c(848889571, new IndicatorContent(restartCount, leading, trailing, restartSecond,
                            restartThird, insetsHolder, restartFirst), composer),
                    composer, 12582912, 114);
        } else {
            composer.R();
            restartFirst = first;
            restartSecond = second;
            restartCount = count;
            resolvedInsets = insets;
            restartThird = resolvedThird;
        }
        t0.n1_2 scope = composer.r();
        if (scope != null) {
            // The restart receives the resolved arguments and colors, so later passes replay the
            // defaults chosen here.
            scope.d = new IndicatorRestart(modifier, leading, restartFirst, restartSecond, restartThird, restartCount,
                    containerColor, contentColor, resolvedInsets, trailing, changed, defaults);
        }
    }

    public static final void drawSection(int index, b1.k_2 leading, b1.k_2 trailing, kb.e_2 first, kb.e_2 second,
            t.j1_2 insets, kb.e_2 third, t0.p_2 composer, int changed) {
        composer.X(-280287501);
        // Slot values are fixed pairs; for example, trailing yields 256 or 128 and insets yields
        // 131072 or 65536.
        int flags = changed | (composer.d(index) ? 4 : 2) | (composer.h(leading) ? 32 : 16)
                | (composer.h(trailing) ? 256 : 128) | (composer.h(first) ? 2048 : 1024)
                | (composer.h(second) ? 16384 : 8192) | (composer.f(insets) ? 131072 : 65536)
                | (composer.h(third) ? 1048576 : 524288);
        // 599186 is 0x92492, the mask 0x92493 without bit 0, covering all seven slots.
        if (composer.O(flags & 1, (0x92493 & flags) != 599186)) {
            // Each L() result is cast to what was stored at that position earlier, so these
            // remember blocks must keep their order.
            Object remembered = composer.L();
            t0.e_2 empty = t0.l_2.a;
            // Created once and then kept; the trailing content and the layout share it.
            if (remembered == empty) {
                remembered = new IndicatorHolder();
                composer.g0(remembered);
            }
            IndicatorHolder holder = (IndicatorHolder) remembered;
            // Only an exact 32 in slot 1 rebuilds. Any other value, including bits from changed,
            // reuses the stored content.
            boolean leadingChanged = (flags & 0x70) == 32;
            Object rememberedLeading = composer.L();
            if (leadingChanged || rememberedLeading == empty) {
                SlotWrapper wrapper = new SlotWrapper(leading, 3);
                rememberedLeading = new b1.k_2(wrapper, true, 605195056);
                composer.g0(rememberedLeading);
            }
            kb.e_2 leadingContent = (kb.e_2) rememberedLeading;
            boolean firstChanged = (flags & 0x1c00) == 2048;
            Object rememberedFirst = composer.L();
            if (firstChanged || rememberedFirst == empty) {
                SlotContent slot = new SlotContent(4, first);
                rememberedFirst = new b1.k_2(slot, true, 418899191);
                composer.g0(rememberedFirst);
            }
            kb.e_2 firstContent = (kb.e_2) rememberedFirst;
            boolean secondChanged = (0xe000 & flags) == 16384;
            Object rememberedSecond = composer.L();
            if (secondChanged || rememberedSecond == empty) {
                SlotContent slot = new SlotContent(3, second);
                rememberedSecond = new b1.k_2(slot, true, 338600263);
                composer.g0(rememberedSecond);
            }
            kb.e_2 secondContent = (kb.e_2) rememberedSecond;
            boolean trailingChanged = (flags & 0x380) == 256;
            Object rememberedTrailing = composer.L();
            if (trailingChanged || rememberedTrailing == empty) {
                PairedContent paired = new PairedContent(3, trailing, holder);
                rememberedTrailing = new b1.k_2(paired, true, -1776388365);
                composer.g0(rememberedTrailing);
            }
            kb.e_2 trailingContent = (kb.e_2) rememberedTrailing;
            boolean thirdChanged = (flags & 0x380000) == 1048576;
            Object rememberedThird = composer.L();
            if (thirdChanged || rememberedThird == empty) {
                SlotContent slot = new SlotContent(2, third);
                rememberedThird = new b1.k_2(slot, true, -1731662488);
                composer.g0(rememberedThird);
            }
            kb.e_2 thirdContent = (kb.e_2) rememberedThird;
            // Non-short-circuit | makes every composer.f call run on every pass.
            boolean layoutChanged = (flags & 0x70000) == 131072 | composer.f(leadingContent)
                    | composer.f(firstContent) | composer.f(secondContent) | (flags & 0xe) == 4
                    | composer.f(thirdContent) | composer.f(trailingContent);
            Object rememberedLayout = composer.L();
            if (layoutChanged || rememberedLayout == empty) {
                SectionLayout layout = new SectionLayout(insets, leadingContent, firstContent, secondContent, index,
                        thirdContent, holder, trailingContent);
                composer.g0(layout);
                rememberedLayout = layout;
            }
            e2.x_2.b(null, (kb.e_2) rememberedLayout, composer, 0, 1);
        } else {
            composer.R();
        }
        t0.n1_2 scope = composer.r();
        if (scope != null) {
            // Built from the raw arguments and the original changed.
            scope.d = new b1.i_2(index, leading, trailing, first, second, insets, third, changed);
        }
    }
}
