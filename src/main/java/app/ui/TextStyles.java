/*
 * Holds localTextStyle, which both functions read through composer.j. provideTextStyle gives its
 * content a value derived from localTextStyle and its style argument. renderLabel fills in
 * defaulted arguments, chooses a text color and draws the text with b0.f1_2.a. Each function
 * builds per-argument flag bits, lets composer.O decide between running and calling composer.R,
 * then stores a restart object in the scope from composer.r when one exists.
 */
package app.ui;

public abstract class TextStyles {
    public static final t0.a0_2 localTextStyle;

    static {
        localTextStyle = new t0.a0_2(new StyleFactory(8));
    }

    public static final void provideTextStyle(r2.o0 value, b1.k_2 content, t0.p_2 composer, int changed) {
        composer.X(15327438);
        int flags = (composer.f(value) ? 4 : 2) | changed;
        // Content's bits are checked only when the caller left bits 16 and 32 clear; otherwise
        // changed already carries them.
        if ((changed & 48) == 0) {
            flags |= composer.h(content) ? 32 : 16;
        }

        // For example, f(value) true and h(content) false with changed 0 give flags 20, and 20 &
        // 19 is 16, so the second argument is true. The pattern 2 | 16 gives 18, the one value
        // that makes it false.
        if (composer.O(flags & 1, (flags & 19) != 18)) {
            // In the call below, flags & 0x70 forwards content's slot unchanged and the added 8
            // sets bit 3.
            // Merge the given style into the current one and provide the result to the content.
            t0.q.a(localTextStyle.a(((r2.o0) composer.j(localTextStyle)).d(value)), content, composer, flags & 0x70 | 8);
        } else {
            composer.R();
        }

        t0.n1_2 scope = composer.r();
        if (scope != null) {
            // Captures the caller's changed, not the computed flags.
            scope.d = new b1.h_2(value, content, changed);
        }
    }

    public static final void renderLabel(String text, h1.r_2 modifier, long color, long fontSize, v2.j_2 fontFamily,
            long letterSpacing, c3.k_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, r2.o0 style, t0.p_2 composer, int changed, int defaults) {
        composer.X(1809465675);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.f(text) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // For each defaultable argument, a set defaults bit fills its flag slot with both bits and
        // skips the composer check. Otherwise the slot is filled from composer.f or composer.e
        // only when changed left it empty.
        int modifierDefault = defaults & 2;
        h1.r_2 resolvedModifier;
        if (modifierDefault != 0) {
            flags |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            flags |= composer.f(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flags |= composer.e(color) ? 256 : 128;
        }
        // 0xc00 is always set here. fontSize's own bits live in the 0x6000 slot, and a defaulted
        // fontSize sets 0x6c00 to cover both.
        int sizeFlags = flags | 0xc00;
        int sizeDefault = defaults & 0x10;
        if (sizeDefault != 0) {
            sizeFlags = flags | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            sizeFlags |= composer.e(fontSize) ? 16384 : 8192;
        }
        int familyFlags = sizeFlags | 0x30000;
        int familyDefault = defaults & 0x40;
        v2.j_2 resolvedFamily;
        if (familyDefault != 0) {
            familyFlags = sizeFlags | 0x1b0000;
            resolvedFamily = fontFamily;
        } else if ((0x180000 & changed) == 0) {
            resolvedFamily = fontFamily;
            familyFlags |= composer.f(fontFamily) ? 1048576 : 524288;
        } else {
            resolvedFamily = fontFamily;
        }
        int allFlags = familyFlags | 0x36c00000;
        int alignDefault = defaults & 0x400;
        int alignFlags;
        c3.k_2 givenAlign;
        if (alignDefault != 0) {
            // A second flag word starts here, so text alignment takes the low slot again: 6 when
            // defaulted, otherwise 4 or 2 from composer.f.
            alignFlags = 6;
            givenAlign = textAlign;
        } else {
            givenAlign = textAlign;
            if (composer.f(textAlign)) {
                alignFlags = 4;
            } else {
                alignFlags = 2;
            }
        }
        int lineHeightDefault = defaults & 0x800;
        // Because && stops early, composer.f(style) is skipped when defaults has 0x20000 set, and
        // 4194304 is chosen.
        int extraFlags = (lineHeightDefault != 0 ? alignFlags | 0x30 : alignFlags | (composer.e(lineHeight) ? 32 : 16))
                | 0x1b6d80 | ((defaults & 0x20000) == 0 && composer.f(style) ? 8388608 : 4194304);
        int resolvedOverflow = 1;
        r2.o0 resolvedStyle;
        c3.k_2 resolvedAlign;
        // The second argument is false only when both masked words equal these constants. Any
        // other bit pattern in either word makes it true.
        if (composer.O(allFlags & 1,
                (allFlags & 0x12492493) != 306783378 || (extraFlags & 0x492493) != 4793490)) {
            composer.T();
            // Taken when bit 0 of changed is set and composer.y returns false. The given values,
            // including overflow, are kept.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                resolvedOverflow = overflow;
                resolvedStyle = style;
                resolvedAlign = givenAlign;
            } else {
                // Fill in default arguments.
                if (modifierDefault != 0) {
                    resolvedModifier = h1.o_2.a;
                }
                if (colorDefault != 0) {
                    color = o1.p_2.h;
                }
                if (sizeDefault != 0) {
                    fontSize = d3.o_2.c;
                }
                resolvedAlign = null;
                if (familyDefault != 0) {
                    resolvedFamily = null;
                }
                letterSpacing = d3.o_2.c;
                if (alignDefault == 0) {
                    resolvedAlign = givenAlign;
                }
                // letterSpacing was just set to d3.o_2.c, so a defaulted lineHeight gets that same
                // value.
                lineHeight = lineHeightDefault != 0 ? letterSpacing : lineHeight;
                maxLines = Integer.MAX_VALUE;
                if ((defaults & 0x20000) != 0) {
                    resolvedStyle = (r2.o0) composer.j(localTextStyle);
                } else {
                    resolvedStyle = style;
                }
                softWrap = true;
                minLines = 1;
            }
            composer.q();
            composer.W(-565217106);
            long textColor;
            int alignFallback;
            // An unspecified color falls back to the style's color, then to the current content color.
            if (color != 16L) {
                textColor = color;
                alignFallback = 0;
            } else {
                composer.W(-565216333);
                textColor = resolvedStyle.b();
                if (textColor == 16L) {
                    textColor = ((o1.p_2) composer.j(ContentColors.current)).a;
                }
                alignFallback = 0;
                composer.p(false);
            }
            composer.p(false);
            // With no alignment, alignFallback 0 is passed. In the flag word, allFlags & 0x7e
            // keeps bits 1 to 6, and allFlags << 18 & 0x70000000 moves bits 10 to 12 up to bits 28
            // to 30.
            b0.f1_2.a(text, resolvedModifier,
                    r2.o0.e(resolvedStyle, textColor, fontSize, resolvedFamily, letterSpacing,
                            resolvedAlign != null ? resolvedAlign.a : alignFallback, lineHeight, 16609104),
                    resolvedOverflow, softWrap, maxLines, minLines, composer,
                    allFlags & 0x7e | 0xdb6c00 | allFlags << 18 & 0x70000000, 256);
        } else {
            composer.R();
            resolvedStyle = style;
            resolvedOverflow = overflow;
            resolvedAlign = givenAlign;
        }

        t0.n1_2 scope = composer.r();
        if (scope != null) {
            // Receives the resolved values together with the caller's original changed and
            // defaults words.
            scope.d = new LabelRestart(text, resolvedModifier, color, fontSize, resolvedFamily, letterSpacing,
                    resolvedAlign, lineHeight, resolvedOverflow, softWrap, maxLines, minLines, resolvedStyle, changed,
                    defaults);
        }
    }
}
