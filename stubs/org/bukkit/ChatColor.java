// Stand-in for Bukkit's ChatColor: each colour prints as its section-sign code.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
