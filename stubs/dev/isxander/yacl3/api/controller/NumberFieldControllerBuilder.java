// Stand-in for YACL's number field controllers: typed text parsed and held to the range.
package dev.isxander.yacl3.api.controller;

import java.util.function.Function;
import net.minecraft.class_2561;

public abstract class NumberFieldControllerBuilder<T extends Number & Comparable<T>, B extends NumberFieldControllerBuilder<T, B>>
        implements ControllerBuilder<T> {
    private final Function<String, T> parser;
    /**
     * These stay null until range is called, unlike YACL's builders, which start at the type's
     * full range.
     */
    private T min, max;
    private Function<T, class_2561> formatter;

    protected NumberFieldControllerBuilder(Function<String, T> parser) {
        this.parser = parser;
    }

    @SuppressWarnings("unchecked")
    public B range(T min, T max) {
        this.min = min;
        this.max = max;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B formatValue(Function<T, class_2561> formatter) {
        this.formatter = formatter;
        return (B) this;
    }

    @Override
    public T parse(String text) {
        T value = parser.apply(text.trim());
        return value.compareTo(min) < 0 ? min : value.compareTo(max) > 0 ? max : value;
    }

    @Override
    public class_2561 format(T value) {
        return formatter == null ? ControllerBuilder.super.format(value) : formatter.apply(value);
    }
}
