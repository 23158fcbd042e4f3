// Stand-in for Brigadier's ArgumentType: reads its value off the input's words, throwing when they do not fit.
package com.mojang.brigadier.arguments;

import java.util.Deque;

public interface ArgumentType<T> {
    T parse(Deque<String> words);
}
