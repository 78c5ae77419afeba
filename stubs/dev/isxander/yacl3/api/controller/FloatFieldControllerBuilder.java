// Stand-in for YACL's FloatFieldControllerBuilder: a float typed into a field.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class FloatFieldControllerBuilder extends NumberFieldControllerBuilder<Float, FloatFieldControllerBuilder> {
    private FloatFieldControllerBuilder() {
        super(Float::valueOf);
    }

    public static FloatFieldControllerBuilder create(Option<Float> option) {
        return new FloatFieldControllerBuilder();
    }
}
