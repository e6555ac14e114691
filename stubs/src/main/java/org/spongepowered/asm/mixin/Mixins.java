// Plain stand-in for Mixin.
package org.spongepowered.asm.mixin;

import java.io.*;
import java.lang.invoke.*;
import java.lang.reflect.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import net.bytebuddy.*;
import net.bytebuddy.description.modifier.*;
import net.bytebuddy.dynamic.loading.*;
import net.bytebuddy.implementation.*;
import net.bytebuddy.matcher.*;
import org.apache.commons.lang3.exception.*;
import org.apache.commons.lang3.reflect.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public final class Mixins {
    private static final Pattern PACKAGE = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern LIST = Pattern.compile("\"(?:mixins|client)\"\\s*:\\s*\\[([^\\]]*)]");
    private static final Pattern NAME = Pattern.compile("\"([^\"]+)\"");
    private static final List<Class<?>> MIXINS = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, Class<?>> SUBCLASSES = new ConcurrentHashMap<>();

    public static void addConfiguration(String configFile) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = Objects.requireNonNull(loader.getResourceAsStream(configFile), configFile)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher pkg = PACKAGE.matcher(json);
            String prefix = pkg.find() ? pkg.group(1) + "." : "";
            for (Matcher list = LIST.matcher(json); list.find(); ) {
                for (Matcher name = NAME.matcher(list.group(1)); name.find(); ) {
                    // Unlike Mixin, each listed class is loaded here at once, and the server list
                    // is never read.
                    MIXINS.add(Class.forName(prefix + name.group(1), false, loader));
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Bad mixin config " + configFile, e);
        }
    }

    // Stand-in only: target stand-ins call this at the HEAD of an injectable method.
    public static void injectHead(Object target, String method, CallbackInfo ci, Object... args) {
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = ci;
        for (Class<?> mixin : MIXINS) {
            if (Arrays.stream(mixin.getAnnotation(Mixin.class).value()).noneMatch(t -> t.isInstance(target))) continue;
            for (Method m : mixin.getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject == null || m.getParameterCount() != all.length || !Arrays.asList(inject.method()).contains(method)
                        || !inject.at()[0].value().equals("HEAD")) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(instance(mixin, target), all);
                } catch (ReflectiveOperationException e) {
                    ExceptionUtils.rethrow(e instanceof InvocationTargetException ? e.getCause() : e);
                }
                if (ci.isCancelled()) return;
            }
        }
    }

    // A subclass whose abstract (@Shadow) methods call the target; @Shadow fields copied from the target.
    private static Object instance(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Class<?> type = SUBCLASSES.get(mixin);
        if (type == null) {
            SUBCLASSES.put(mixin, type = new ByteBuddy().subclass(mixin)
                    .defineField("shadow", InvocationHandler.class, Visibility.PUBLIC)
                    .method(ElementMatchers.isAbstract()).intercept(InvocationHandlerAdapter.toField("shadow"))
                    .make().load(mixin.getClassLoader(), ClassLoadingStrategy.UsingLookup.of(
                            MethodHandles.privateLookupIn(mixin, MethodHandles.lookup())))
                    .getLoaded());
        }
        Object self = type.getConstructor().newInstance();
        type.getField("shadow").set(self, (InvocationHandler) (proxy, m, a) -> {
            try {
                return MethodUtils.invokeMethod(target, true, m.getName(), a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        for (Field f : mixin.getDeclaredFields()) {
            if (!f.isAnnotationPresent(Shadow.class)) continue;
            f.setAccessible(true);
            // Shadow fields get a copy of the target's value, so assigning them never changes the
            // target's field, unlike Mixin.
            f.set(self, FieldUtils.readField(target, f.getName(), true));
        }
        return self;
    }
}
