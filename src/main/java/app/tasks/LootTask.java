package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(
        name = "Taking loot",
        priority = 10,
        blocking = true
)
public class LootTask extends BaseTask {

    private static final int VALUE_LIMIT = 5000;

    @Override
    public boolean run() {
        if (!context.shouldLoot()) {
            return false;
        }

        List<? extends TileItem> items = TileItems.getAll(i -> {

            // skip tradable items worth at most the value limit, unless their name matches
            if (i.isTradable() && Prices.getItemPrice(i.getId()) * i.getQuantity() <= VALUE_LIMIT &&
                    !i.getName().toLowerCase().contains(xorDecode("", "")) &&
                    !i.getName().toLowerCase().contains(xorDecode("", ""))
                ) {
                return false;
            }

            // is the given item interactable?
            if (!Reachable.isInteractable(i)) {
                return false;
            }

            return true;
        });

        if (items.isEmpty()) {
            return false;
        }

        // prefer untradable items, then the most valuable one
        TileItem item = items.stream().max(Comparator.comparingInt(k -> k.isTradable() ? ((Prices.getItemPrice(k.getId()) * k.getQuantity()))
                : Integer.MAX_VALUE
        )).orElse(null);

        // skip matching items while the inventory has two or fewer free slots
        if ((!item.getName().toLowerCase().contains(xorDecode("", ""))
                && !item.getName().toLowerCase().contains(desDecrypt("", "")))
                || !freeSlotsAtMost(2)) {
            // with at most one free slot, use a matching inventory item first
            if (freeSlotsAtMost(1)) {
                Item i = Inventory.getFirst(k -> k.hasAction(xorDecode("", "")) &&
                        (k.getName().toLowerCase().contains(decryptWithDigest("", ""))
                                || k.getName().toLowerCase().contains(decryptWithDigest("", ""))));
                if (i != null) {
                    i.interact(decryptWithDigest("", ""));
                }
            }

            item.interact(desDecrypt("", ""));
            return true;
        }

        return false;
    }

    @Override
    public boolean execute() {
        return false;
    }

    private static String desDecrypt(String input, String key) {
        String result;
        try {
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf((MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8))), 8), "DES");

            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, k);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static String decryptWithDigest(String input, String key) {
        String result;
        try {
            SecretKeySpec sk = new SecretKeySpec((MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8))), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, sk);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private boolean freeSlotsAtMost(int i) {
        return Inventory.getFreeSlots() <= i;
    }

    private static String xorDecode(String txt, String key) {
        final StringBuilder k = new StringBuilder();
        int keyPos = 0;
        txt = new String(Base64.getDecoder().decode(txt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        for (final char c : txt.toCharArray()) {
            k.append((char) (c ^ (key.toCharArray()[keyPos % key.toCharArray().length])));
            keyPos++;
        }
        return String.valueOf(k);
    }

}
