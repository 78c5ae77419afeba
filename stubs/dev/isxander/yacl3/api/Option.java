// Stand-in for YACL's Option: one setting, bound to a getter and a setter; it holds a pending value
// from the screen's opening until Save.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.class_2561;

public class Option<T> {
    public final class_2561 name;
    public final OptionDescription description;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pending;

    private Option(Builder<T> builder) {
        name = builder.name;
        description = builder.description;
        getter = builder.getter;
        setter = builder.setter;
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    /** Takes the pending value from the getter, as the screen does when it opens. */
    public void reset() {
        pending = getter.get();
    }

    /** Text typed into the option's field. */
    public void type(String text) {
        pending = controller.parse(text);
    }

    /** The pending value as the field shows it. */
    public String shown() {
        return controller.format(pending).getString();
    }

    /** Hands a changed pending value to the setter. */
    public void apply() {
        if (!pending.equals(getter.get())) setter.accept(pending);
    }

    public static class Builder<T> {
        private class_2561 name;
        private OptionDescription description;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(this);
            option.controller = controller.apply(option);
            return option;
        }
    }
}
