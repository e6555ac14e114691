// Plain stand-in for NeoForge 21.1.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import org.apache.commons.lang3.exception.*;
import org.slf4j.*;
import org.spongepowered.asm.mixin.*;

public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModLoader.class);
    private static final Pattern TOML = Pattern.compile("^\\s*(?:\\[\\[?\\s*([\\w.\"-]+)|(modId|config)\\s*=\\s*\"([^\"]+)\")");
    private static boolean loaded;

    // Stand-in only: loads the mods of every META-INF/neoforge.mods.toml on the classpath, then fires the load events.
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        Map<String, ModContainer> mods = ModList.get().mods;
        Map<Class<?>, String> subscribers = new LinkedHashMap<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Map<String, Class<?>> modClasses = new HashMap<>();
            for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                List<String> ids = new ArrayList<>();
                String section = "";
                try (InputStream in = url.openStream()) {
                    for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                        Matcher m = TOML.matcher(line);
                        if (!m.find()) continue;
                        if (m.group(1) != null) section = m.group(1);
                        else if (section.equals("mods") && m.group(2).equals("modId")) ids.add(m.group(3));
                        else if (section.equals("mixins") && m.group(2).equals("config")) Mixins.addConfiguration(m.group(3));
                    }
                }
                ids.forEach(id -> mods.put(id, new ModContainer(id, new EventBus(true))));
                for (Class<?> c : scan(url.toURI(), loader)) {
                    Mod mod = c.getAnnotation(Mod.class);
                    EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                    if (mod != null) modClasses.put(mod.value(), c);
                    if (sub != null && !ids.isEmpty()) subscribers.put(c, sub.modid().isEmpty() ? ids.get(0) : sub.modid());
                }
            }
            for (ModContainer container : mods.values()) {
                Class<?> modClass = modClasses.get(container.getModId());
                if (modClass != null) {
                    Constructor<?> k = modClass.getDeclaredConstructors()[0];
                    k.setAccessible(true);
                    // Only the first declared constructor is used, and any parameter that is
                    // neither IEventBus nor ModContainer gets Dist.CLIENT, so every mod is built
                    // as a client mod.
                    k.newInstance(Arrays.stream(k.getParameterTypes()).map(t -> t == IEventBus.class ? container.getEventBus()
                            : t == ModContainer.class ? container : Dist.CLIENT).toArray());
                }
                LOGGER.info("Loaded mod {}", container.getModId());
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            ExceptionUtils.rethrow(e instanceof InvocationTargetException ? e.getCause() : e);
        }
        subscribers.forEach((c, id) -> {
            if (!mods.containsKey(id)) return;
            mods.get(id).getEventBus().register(c);
            // Each subscriber class goes on both its mod bus and the game bus, with each bus
            // keeping only its own event kinds; the annotation's bus and side settings, which
            // NeoForge uses to pick one bus and skip classes for the other side, are ignored.
            NeoForge.EVENT_BUS.register(c);
        });
        for (ResourceKey<? extends Registry<?>> key : List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.ITEM,
                Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.MENU)) {
            // RegisterEvent is posted for these six registries only, in this order, while NeoForge
            // fires it for every registry.
            mods.values().forEach(c -> c.getEventBus().post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location()))));
        }
        for (Supplier<Event> event : List.<Supplier<Event>>of(FMLCommonSetupEvent::new, RegisterCapabilitiesEvent::new,
                EntityAttributeCreationEvent::new, RegisterPayloadHandlersEvent::new, EntityRenderersEvent.RegisterLayerDefinitions::new,
                EntityRenderersEvent.RegisterRenderers::new, RegisterMenuScreensEvent::new, FMLClientSetupEvent::new)) {
            // All these events, client ones included, reach each mod one after another on this
            // thread, with no parallel dispatch and no side check.
            mods.values().forEach(c -> c.getEventBus().post(event.get()));
        }
    }

    // Loads (without initialising) every class under the toml's root directory or jar.
    private static List<Class<?>> scan(URI toml, ClassLoader loader) throws IOException {
        if (toml.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(toml, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // already open
            }
        }
        Path root = Path.of(toml).getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace(p.getFileSystem().getSeparator(), ".");
                try {
                    found.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // not loadable here: skipped
                }
            }
        }
        ModList.get().scannedClasses.addAll(found);
        return found;
    }
}
