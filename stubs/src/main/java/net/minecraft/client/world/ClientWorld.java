// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class ClientWorld {
    private final List<Entity> entities = new ArrayList<>();

    /**
     * Ignores entityId, so adding again duplicates; Minecraft replaces by id.
     */
    public void func_217411_a(int entityId, Entity entity) {
        entities.add(entity);
    }

    public Iterable<Entity> func_217416_b() {
        return entities;
    }
}
