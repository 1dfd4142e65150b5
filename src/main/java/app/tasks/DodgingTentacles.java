/*
 * Steps the player away when tentacles appear near the boss. onNpcSpawned raises the moved flag
 * when a spawned NPC's name contains strings[0]. While context still lists tentacles, execute
 * walks to the reachable knight's-move tile within 9 tiles of the boss that lies farthest from it,
 * then lowers the flag. Because the class is a singleton, the event handler and execute share one
 * flag.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Singleton;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Dodging Tentacles", priority = 10, blocking = true, register = true)
@Singleton
public class DodgingTentacles extends BaseTask
{
	@Getter
	private boolean moved;

	@Override
	public boolean execute()
	{
		if ((context.getTentacles().isEmpty()))
		{
			this.moved = (0 != 0 * 0 * 0);
			return false;
		}


		if ((!this.moved))
		{
			return false;
		}

		// distanceTo2D uses the larger of the x and y gaps. With the player at (100,100) and the
		// boss at (100,105), both (101,98) and (99,98) score 7, and max keeps the first in stream
		// order, (101,98).
		WorldPoint destination = neighbours(Players.getLocal().getWorldLocation())
				.filter(Reachable::isWalkable)
				.filter(target -> target.distanceTo2D(context.getBoss().getWorldLocation()) <= 9)
				.max(Comparator.comparingInt(candidate -> candidate.distanceTo2D(context.getBoss().getWorldLocation())))
				.orElse(null);

		if (destination == null)
		{
			// When no tile qualifies, moved stays set, so the next execute call tries again.
			return 0 != 0 * 0 * 0;
		}

		Movement.setDestination(destination);
		this.moved = 0 != 0 * 0 * 0;
		// Evaluates to true. The left side stays 0, while -5 << 257 << 246 shifts by 1 and then
		// 22, because shift counts are masked to five bits, giving -41943040.
		return "".length() >> 1 << 241 << 1 > ~240 + 236 << 232 + 25 << 246;
	}
	
	static {
		DodgingTentacles.initConstants();
		DodgingTentacles.initStrings();
	}
	
	private static String decryptBlowfish(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static boolean isNonZero(int value) {
		return value != 0;
	}
	
	private static boolean isNotNull(Object value) {
		return value != null;
	}
	
	private static void initConstants() {
		constants = new int[12];
		constants[0] = (0x48 ^ 0x7C) & ~(0xB0 ^ 0x84);
		constants[1] = " ".length();
		constants[2] = 0xF ^ 7;
		constants[3] = "  ".length();
		constants[4] = -"  ".length();
		constants[5] = -" ".length();
		constants[6] = "   ".length();
		constants[7] = 0x7D ^ 0x40 ^ (0x9D ^ 0xA4);
		constants[8] = 0x1E ^ 0x1B;
		constants[9] = 0x98 ^ 0xA0 ^ (0xBA ^ 0x84);
		constants[10] = 0x7B ^ 0x7C;
		constants[11] = 0x87 ^ 0x8E;
	}
	
	private static void initStrings() {
		strings = new String[constants[1]];
		strings[constants[0]] = DodgingTentacles.decryptBlowfish("", "");
	}
	
	// The eight knight's-move offsets around the given point.
	private Stream<WorldPoint> neighbours(WorldPoint p) {
		// constants[1], [3], [4] and [5] are 1, 2, -2 and -1.
		return Stream.of(p.dx(constants[1]).dy(constants[3]), p.dx(constants[1]).dy(constants[4]), p.dx(constants[5]).dy(constants[3]), p.dx(constants[5]).dy(constants[4]), p.dx(constants[3]).dy(constants[1]), p.dx(constants[3]).dy(constants[5]), p.dx(constants[4]).dy(constants[1]), p.dx(constants[4]).dy(constants[5]));
	}
	
	@Subscribe
	public void onNpcSpawned(NpcSpawned spawned) {
		String name = spawned.getNpc().getName();
		// NPCs with null names are skipped before contains is called.
		if (DodgingTentacles.isNotNull(name) && DodgingTentacles.isNonZero(name.contains(strings[constants[0]]) ? 1 : 0)) {
			this.moved = (constants[1] != 0);
		}
	}
	
	private static int[] constants;
	
	private static String[] strings;
}
