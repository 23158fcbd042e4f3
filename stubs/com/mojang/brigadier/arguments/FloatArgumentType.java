// Stand-in for Brigadier's FloatArgumentType: reads one number.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.Deque;

public class FloatArgumentType implements ArgumentType<Float> {
    public static FloatArgumentType floatArg() {
        return new FloatArgumentType();
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(Deque<String> words) {
        // Float.parseFloat also takes NaN and Infinity, which Brigadier's reader rejects.
        return Float.parseFloat(words.remove());
    }
}
