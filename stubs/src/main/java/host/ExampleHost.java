// Example host: boots a mod class as NeoForge would.
package host;

import com.mojang.authlib.*;
import com.mojang.brigadier.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;

public final class ExampleHost {
	public final ModContainer container;
	public MinecraftServer server;
	public CommandDispatcher<CommandSourceStack> commands;
	public final Minecraft client;
	/**
	 * Only the tools-and-utilities tab gets a contents event here, whereas NeoForge posts one for
	 * every creative tab.
	 */
	public final BuildCreativeModeTabContentsEvent toolsTab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES);
	public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
	public final RegisterColorHandlersEvent.Block blockColors = new RegisterColorHandlersEvent.Block();
	private ExampleHost(Class<?> modClass, boolean withClient, boolean withCreate) throws ReflectiveOperationException {
		String modId = modClass.getAnnotation(Mod.class).value();
		ModList.setLoaded(withCreate ? Set.of(modId, "create") : Set.of(modId));
		FMLEnvironment.dist = withClient ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		IEventBus modBus = BusBuilder.builder().build();
		container = new ModContainer(modId);
		Blocks.AIR.defaultBlockState();
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
		for (Registry<?> registry : BuiltInRegistries.ALL) modBus.post(new RegisterEvent(registry.key()));
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
		modBus.post(toolsTab);
		startServer();
		client = withClient ? new Minecraft() : null;
		if (withClient) {
			modBus.post(new RegisterKeyMappingsEvent());
			modBus.post(renderers);
			for (var id : BuiltInRegistries.BLOCK.keySet()) {
				BuiltInRegistries.BLOCK.get(id).getStateDefinition().getPossibleStates().forEach(client.getBlockRenderer()::getBlockModel);
			}
			modBus.post(new ModelEvent.ModifyBakingResult(client.getBlockRenderer().models));
			modBus.post(blockColors);
		}
	}
	public static ExampleHost boot(Class<?> modClass, boolean withClient, boolean withCreate) {
		try {
			return new ExampleHost(modClass, withClient, withCreate);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
	public void startServer() {
		// Each call makes a new server and dispatcher and posts only RegisterCommandsEvent and
		// ServerStartingEvent, skipping NeoForge's other server lifecycle events.
		server = new MinecraftServer();
		commands = new CommandDispatcher<>();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
	}
	public int command(ServerPlayer player, String line) { return commands.execute(line, new CommandSourceStack(player)); }
	public ServerLevel level() { return server.overworld(); }
	public ServerPlayer addPlayer(String name, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(server, level(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		player.setPos(x, y, z);
		server.getPlayerList().getPlayers().add(player);
		level().addFreshEntity(player);
		if (client != null && client.player == null) {
			client.player = player;
			client.level = level();
			client.setCameraEntity(player);
		}
		return player;
	}
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
			// Only the Post client tick fires, after each server tick; a real client also fires
			// ClientTickEvent.Pre.
			if (client != null) asClient(() -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()));
		}
	}
	public void asClient(Runnable action) {
		Level.clientSide = true;
		try {
			action.run();
		} finally {
			Level.clientSide = false;
		}
	}
	public GuiGraphics renderHud() {
		GuiGraphics graphics = new GuiGraphics();
		asClient(() -> {
			// Only RenderGuiEvent.Post is posted, not the Pre event NeoForge fires first.
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
			if (client.screen != null) client.screen.render(graphics, 0, 0, 0.0F);
		});
		return graphics;
	}
	public double fov() { return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(client.options.fov)).getFOV(); }
	private static void print(String title, Iterable<?> values, String namespace) {
		System.out.println(title + ":");
		for (Object value : values) { if (value.toString().startsWith(namespace)) System.out.println("  " + value); }
	}
	public static void main(String[] args) throws ReflectiveOperationException {
		boolean create = List.of(args).contains("--create");
		Class<?> modClass = Class.forName("dev.norvaro.GolfMod");
		ExampleHost host = boot(modClass, true, create);
		String ns = host.container.getModId() + ":";
		System.out.println("Booted " + modClass.getName() + (create ? " with Create" : " without Create"));
		for (Registry<?> registry : BuiltInRegistries.ALL) print(registry.key().location().getPath(), registry.keySet(), ns);
		print("payload types", PayloadRegistrar.REGISTERED.keySet(), ns);
		host.container.getConfigs().forEach((type, spec) -> print(type + " config sections",
				spec.getValues().stream().map(value -> value.getPath().get(0)).distinct().toList(), ""));
		print("creative tab", host.toolsTab.getEntries().stream().map(stack -> stack.getHoverName().getString()).toList(), "");
		ServerPlayer player = host.addPlayer("Golfer", 0.5D, 64.0D, 0.5D);
		host.tick(20);
		System.out.println(player.getGameProfile().getName() + " joined; " + host.server.getTickCount() + " ticks ran.");
	}
}
