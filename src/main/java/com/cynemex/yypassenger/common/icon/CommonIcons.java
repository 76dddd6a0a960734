/*
 * Declares icons of a font asset for the Iconics library. Each IconNames constant carries one
 * glyph character and reports FONT as its typeface, so Iconics can draw it from that font.
 */
package com.cynemex.yypassenger.common.icon;

import com.mikepenz.iconics.typeface.GenericFont;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

/**
 * The app's icon font (assets/fonts/iconfont.ttf); each icon is one glyph of it.
 */
public final class CommonIcons {
    /**
     * One font instance, shared by every constant through getTypeface.
     */
    private static final GenericFont FONT = new GenericFont("txi", "fonts/iconfont.ttf");

    private CommonIcons() {
    }

    public enum IconNames implements IIcon {
        txi_map_relocation('\u25cf'),
        txi_shouye_time('\u25c6');

        private final char character;

        IconNames(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the constant name in braces, so txi_map_relocation becomes
            // {txi_map_relocation}.
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            return FONT;
        }
    }
}
