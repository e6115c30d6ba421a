// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String stripColor(String input) {
        return input.replaceAll("\u00A7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
