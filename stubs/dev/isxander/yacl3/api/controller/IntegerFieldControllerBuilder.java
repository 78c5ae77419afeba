// Stand-in for YACL's IntegerFieldControllerBuilder: an integer typed into a field.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class IntegerFieldControllerBuilder extends NumberFieldControllerBuilder<Integer, IntegerFieldControllerBuilder> {
    private IntegerFieldControllerBuilder() {
        super(Integer::valueOf);
    }

    public static IntegerFieldControllerBuilder create(Option<Integer> option) {
        return new IntegerFieldControllerBuilder();
    }
}
