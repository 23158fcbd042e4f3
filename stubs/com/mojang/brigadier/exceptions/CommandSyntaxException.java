// Stand-in for Brigadier's CommandSyntaxException: typed input that does not fit the tree.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
