// Stand-in for YACL's config screen: its options take their values when it opens, and Save applies the
// changed ones, then runs the config's save callback (nothing is drawn here).
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    public final YetAnotherConfigLib config;

    public YACLScreen(YetAnotherConfigLib config) {
        this.config = config;
        config.categories().forEach(category -> category.groups().forEach(group -> group.options().forEach(Option::reset)));
    }

    public void save() {
        config.categories().forEach(category -> category.groups().forEach(group -> group.options().forEach(Option::apply)));
        config.saveFunction().run();
    }
}
