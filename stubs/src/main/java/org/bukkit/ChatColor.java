// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit;

/**
 * Colour codes: each turns into the section sign followed by its code character.
 */
public enum ChatColor {
    /**
     * Only these thirteen constants exist here; Spigot's ChatColor also has others, such as BLACK,
     * WHITE, BOLD and RESET.
     */
    DARK_BLUE('1'),
    DARK_GREEN('2'),
    DARK_RED('4'),
    GOLD('6'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    STRIKETHROUGH('m');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx";

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    public static String stripColor(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == COLOR_CHAR && i + 1 < input.length() && CODES.indexOf(input.charAt(i + 1)) >= 0) {
                i++;
            } else {
                out.append(input.charAt(i));
            }
        }
        return out.toString();
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
