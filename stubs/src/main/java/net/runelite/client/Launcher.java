// Stand-in start: loads SquireWhisperer into the stand-in client the way the client loads a plug-in, runs the
// world file's ticks and writes what the overlays draw to target/overlay.png.
package net.runelite.client;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.whisperer.SquireWhisperer;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.NpcChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.squire.bankloadouts.LoadoutSelection;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class Launcher {
    public final Client client;
    public final EventBus eventBus = new EventBus();
    public final OverlayManager overlayManager = new OverlayManager();
    public final SquireWhisperer plugin = new SquireWhisperer();
    public final Injector injector;

    public Launcher(Client client) {
        this.client = client;
        Static.setClient(client);
        ConfigManager configManager = new ConfigManager();
        if (client.getBankLoadout() != null) {
            configManager.setConfiguration("squirewhisperer", "bankLoadout", new LoadoutSelection(client.getBankLoadout()));
        }
        injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        }).createChildInjector(binder -> binder.bind(SquireWhisperer.class).toInstance(plugin), plugin);
        plugin.startUp();
        eventBus.register(plugin);
    }

    public void tick() {
        client.setTickCount(client.getTickCount() + 1);
        for (Client.Event event : client.getEvents()) {
            if (event.getTick() == client.getTickCount()) {
                eventBus.post(toEvent(event));
            }
        }
        eventBus.post(new GameTick());
        System.out.println("tick " + client.getTickCount() + ": " + plugin.getManager().getCurrentTask());
        client.endTick();
    }

    private Object toEvent(Client.Event event) {
        switch (event.getType()) {
            case "ChatMessage":
                return new ChatMessage(event.getMessage());
            case "NpcSpawned":
                client.getNpcs().add(event.getNpc());
                return new NpcSpawned(event.getNpc());
            case "NpcChanged":
                NPC npc = client.getNpcs().get(event.getIndex());
                npc.setId(event.getId());
                return new NpcChanged(npc);
            case "ProjectileSpawned":
                return new ProjectileSpawned(new Projectile(client.getNpcs().get(event.getIndex())));
            case "GraphicsObjectCreated":
                return new GraphicsObjectCreated(new GraphicsObject(event.getId()));
            default:
                throw new IllegalArgumentException("unknown event " + event.getType());
        }
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(new Gson().fromJson(Files.readString(Path.of(args[0])), Client.class));
        for (int i = 0; i < launcher.client.getTicks(); i++) {
            launcher.tick();
        }
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        for (Overlay overlay : launcher.overlayManager.getOverlays()) {
            Dimension size = overlay.render(graphics);
            graphics.translate(0, size == null ? 0 : size.height);
        }
        new File("target").mkdirs();
        ImageIO.write(image, "png", new File("target/overlay.png"));
        System.out.println("overlays drawn to target/overlay.png");
    }
}
