package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Locatable;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(
        name = "Killing set of ghosts",
        priority = 50,
        register = true,
        blocking = true
)
public class GhostKillTask extends BaseTask {
    private final Set<NPC> ghosts = new HashSet<>();

    static {
        initIntConstants();
        initStrings();
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned spawned) {
        spawned.getNpc();
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned ev) {
        var target = ev.getProjectile().getInteracting();
        if (target == null) return;
        if (target.getId() == (0x7fbd & ~0x5009 & 0x7fff)) {
            ghosts.add((NPC) target);

            Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
            if (weapon != null && weapon.getName().contains(strings[4])) {
                var searchGhosts = NPCs.getAll(npc -> npc.getId() == soulId &&
                        npc.distanceTo(target) <= 3);

                ghosts.addAll(searchGhosts);
            }
        }
    }

    @Override
    public boolean execute() {
        NPC npc = getTarget();
        if (npc == null) {
            // no target left: forget the tracked ghosts
            ghosts.clear();
            return false;
        }

        var item = findTargetItem();
        if (item != null) {
            item.interact(strings[0], strings[1]);
        }

        if (Equipment.contains(6914, 20560, 21006, 23626)) {
            var spell = Skills.getBoostedLevel(Skill.MAGIC) >= 94 ? SpellBook.Ancient.ICE_BARRAGE : SpellBook.Ancient.ICE_BLITZ;
            Magic.cast(spell, npc);
            return true;
        } else {
            npc.interact(strings[2]);
            return true;
        }
    }

    private NPC getTarget() {
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (weapon != null && weapon.getName().contains(strings[3])) {
            return NPCs.getAll(npc -> !ghosts.contains(npc) && npc.getId() == soulId &&
                    !npc.isDead() &&
                    npc.getOverheadText() != null)
                    .stream()
                    .max(Comparator.comparingInt(Locatable::getWorldY))
                    .orElse(
                            NPCs.getNearest(npc -> !ghosts.contains(npc) && npc.getId() == soulId &&
                                    !npc.isDead() && npc.getOverheadText() != null)
                    );
        }

        NPC target = NPCs.getNearest(npc -> !ghosts.contains(npc) && npc.getId() == soulId &&
                !npc.isDead() && npc.getOverheadText() != null && npc.getOverheadText().contains(strings[6]));
        if (target != null) {
            return target;
        }
        target = NPCs.getNearest(npc -> !ghosts.contains(npc) && npc.getId() == soulId &&
                !npc.isDead() && npc.getOverheadText() != null && npc.getOverheadText().contains(strings[5]));
        if (target != null) {
            return target;
        }
        return NPCs.getNearest(npc -> !ghosts.contains(npc) && npc.getId() == soulId);
    }

    private Item findTargetItem() {
        Item first = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[8]));
        if (first != null) {
            return first;
        }

        return Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[7]));
    }

    private static String decryptDes(String cipher, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[14]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(ints[1], spec);
            return new String(c.doFinal(Base64.getDecoder()
                    .decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static String xorDecode(String base64, String password) {
        base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder out = new StringBuilder();
        final char[] pass = password.toCharArray();
        int passAt = ints[0];
        for (final char c : base64.toCharArray()) {
            out.append((char) (c ^ pass[passAt % pass.length]));
            passAt++;
        }
        return String.valueOf(out);
    }
    private static String decryptCipher(String cipher, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(ints[1], spec);
            return new String(c.doFinal(Base64.getDecoder()
                    .decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static void initIntConstants() {
        ints = new int[16];
        ints[0] = 0;
        ints[1] = "  ".length();
        ints[2] = " ".length();
        ints[3] = 4;
        ints[4] = -(~0x180a&0x58db)&(~0x429&0x5ffb);
        ints[5] = ~0x24af&0x74ff;
        ints[6] = -(~0x1044&0x3d56)&(~0x80&0x7f9f);
        ints[7] = "   ".length();
        ints[8] = ~0x2021&0x7c6b;
        ints[9] = 94;
        ints[10] = ~0x5009&0x7fbd;
        ints[11] = 5;
        ints[12] = 6;
        ints[13] = 7;
        ints[14] = 8;
        ints[15] = 9;
    }
    private static void initStrings() {
        strings = new String[ints[15]];
        strings[ints[0]] = decryptCipher("", "");
        strings[ints[2]] = decryptCipher("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[7]] = xorDecode("", "");
        strings[ints[3]] = xorDecode("", "");
        strings[ints[11]] = xorDecode("", "");
        strings[ints[12]] = decryptCipher("", "");
        strings[ints[13]] = decryptCipher("", "");
        strings[ints[14]] = xorDecode("", "");
    }
    private static String[] strings;
    private static int[] ints;
}
