// Stand-in for YACL's ControllerBuilder: how an option's field reads typed text and shows its value.
package dev.isxander.yacl3.api.controller;

import net.minecraft.class_2561;

public interface ControllerBuilder<T> {
    T parse(String text);

    default class_2561 format(T value) {
        return class_2561.method_30163(String.valueOf(value));
    }
}
