// Stand-in for Brigadier's BoolArgumentType: reads true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.Deque;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return context.getArgument(name, Boolean.class);
    }

    @Override
    public Boolean parse(Deque<String> words) {
        String word = words.remove();
        if (!word.equals("true") && !word.equals("false")) {
            // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
            throw new IllegalArgumentException(word);
        }
        return Boolean.valueOf(word);
    }
}
