/*
 * Attacks the boss from context and, when it turns into specialPhaseBossId, casts Ice Barrage or
 * Ice Blitz once after a short countdown. onNpcChanged arms the countdown and clears casting, and
 * execute consumes it. The static block must build constants before strings, because the size and
 * indices of the string array come from constants.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.NpcChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Attacking Whisperer", register = true)
public class AttackingWhisperer extends BaseTask
{
	/**
	 * Set to 4 on each transformation, so execute returns early at 3, 2 and 1 and casts on the
	 * fourth call, when the count reaches 0.
	 */
	private int cooldown;
	/**
	 * Once true, execute skips the phase branch until reset or the next transformation clears it.
	 */
	private boolean casting;

	@Override
	public void reset()
	{
		this.casting = false;
		cooldown = 0;
	}

	@Subscribe
	public void onNpcChanged(NpcChanged event)
	{
		NPC npc = event.getNpc();

		if (npc.getId() == specialPhaseBossId)
		{
			this.casting = false;
			cooldown = 4;
		}
	}

	@Override
	public boolean execute()
	{
		NPC npc = context.getBoss();
		if (!casting && npc.getId() == specialPhaseBossId)
		{
			if (--cooldown > 0)
			{
				return true;
			}
			// A boosted Magic level of 94 or more picks Ice Barrage, otherwise Ice Blitz. If
			// canCast fails, control falls through to the ordinary attack path below.
			Spell spell = Skills.getBoostedLevel(Skill.MAGIC) >= 94 ? SpellBook.Ancient.ICE_BARRAGE : SpellBook.Ancient.ICE_BLITZ;

			if (spell.canCast())
			{
				Log.info(strings[0]);
				Magic.cast(spell, npc);
				this.casting = true;
				return true;
			}

		}

		// This is the only false return: nothing new starts while the local player already has an
		// interaction target.
		if (null != Players.getLocal().getInteracting())
		{
			return false;
		}

		ActionQueue.submit(ActionQueue.current());

		// A match among these equipment ids casts the same Barrage-or-Blitz choice directly,
		// without the canCast check used in the phase branch.
		if (Equipment.contains(6914, 20560, 21006, 23626))
		{
			SpellBook.Ancient spell = Skills.getBoostedLevel(Skill.MAGIC) >= 94 ? SpellBook.Ancient.ICE_BARRAGE : SpellBook.Ancient.ICE_BLITZ;

			Magic.cast(spell, npc);
			return true;
		}

		npc.interact(strings[1]);
		return true;
	}
	
	static {
		AttackingWhisperer.initConstants();
		AttackingWhisperer.initStrings();
	}
	
	/**
	 * Hashes the key, keeps the first constants[11] (8) bytes as a DES key, and decrypts the
	 * Base64 input in mode constants[7] (2, Cipher.DECRYPT_MODE). Any exception is printed and
	 * yields null, so a strings entry can end up null.
	 */
	private static String decryptDes(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[7], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Base64-decodes the input, then XORs each char with the key char at the same index modulo the
	 * key length; for example, 0x41 with key char 0x20 gives 0x61.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] cs = encoded.toCharArray();
		int length = cs.length;
		int index = constants[0];
		while (AttackingWhisperer.isLess(index, length)) {
			char encodedChar = cs[index];
			result.append((char)(encodedChar ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++index;
			"".length();
			if (" ".length() == (0x3B ^ 0x36 ^ (0x34 ^ 0x3D))) {
				return null;
			}
		}
		return String.valueOf(result);
	}
	
	private static boolean isLess(int left, int right) {
		return left < right;
	}
	
	private static void initConstants() {
		constants = new int[12];
		// Evaluates to 0: the left side is 0x30 and the right side is 158 ^ 174 ^ -1, which is
		// ~0x30, so the AND clears every bit.
		constants[0] = (0x8B ^ 0xA5 ^ (0x34 ^ 0x2A)) & (139 + 107 - 116 + 28 ^ 73 + 22 - 28 + 107 ^ -" ".length());
		constants[1] = ~0x5040 & 0x7FED;
		constants[2] = " ".length();
		constants[3] = 0x25 ^ 0x7B;
		constants[4] = 0xF ^ 0xB;
		constants[5] = -(~0x3842 & 0x78C3) & (~0x74 & 0x5BF6);
		constants[6] = ~0x5A0 & 0x55F0;
		constants[7] = "  ".length();
		constants[8] = ~0x2451 & 0x765F;
		constants[9] = "   ".length();
		constants[10] = ~0x2031 & 0x7C7B;
		constants[11] = 0x25 ^ 0x2D;
	}
	
	private static void initStrings() {
		strings = new String[constants[7]];
		strings[constants[0]] = AttackingWhisperer.xorDecode("", "");
		strings[constants[2]] = AttackingWhisperer.decryptDes("", "");
	}
	
	private static int[] constants;
	
	private static String[] strings;
}
