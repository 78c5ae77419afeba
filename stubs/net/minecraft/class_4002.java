// Stand-in for Minecraft's SpriteProvider: the textures that a particle definition names.
package net.minecraft;

import java.util.List;
import java.util.Random;

public class class_4002 {
    private final List<class_2960> textures;
    private final Random random = new Random();

    public class_4002(List<class_2960> textures) {
        this.textures = textures;
    }

    public class_2960 pick() {
        return textures.get(random.nextInt(textures.size()));
    }
}
