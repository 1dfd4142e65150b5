/*
 * Checks and uses the player's items against a saved bank loadout. getLoadoutIds reads the loadout
 * selected in config and returns its equipment item ids, and hasEquipped tests whether all given
 * ids are worn. interactVariantItems finds inventory items matching any variation of given ids and
 * interacts with them through one of the accepted menu actions. Those accepted actions are built
 * once, when the class loads, by the two private decoders.
 */
package app.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.whisperer.config.SquireWhispererConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.game.ItemVariationMapping;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@Singleton
public class LoadoutItemChecker {

    private final SquireWhispererConfig config;

    // menu actions accepted when interacting with items
    private static final String[] actions = {
            decodeXor("", ""),
            decryptAes("", ""),
            decodeXor("", "")
    };

    @Inject
    public LoadoutItemChecker(SquireWhispererConfig config) {
        this.config = config;
    }

    /**
     * True only when the worn equipment holds every id in the array, as decided by
     * Equipment.containsAllOf.
     */
    public boolean hasEquipped(int[] items) {
        return Equipment.containsAllOf(items);
    }
    /**
     * Base64-decodes data to text, then XORs each char with the key's chars in turn, wrapping the
     * key index with modulo so a short key repeats; with a 5-char key, position 5 uses key char 0
     * again.
     */
    private static String decodeXor(String data, String keyText) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        int keyLetter = 0;

        char[] key = keyText.toCharArray();
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ key[keyLetter++ % key.length]));
        }

        return String.valueOf(builder);
    }
    /**
     * Returns false only when no inventory item matched any variation; otherwise it returns true
     * whether or not the interactions had any effect.
     */
    public boolean interactVariantItems(int[] itemIds) {

        List<Item> itemList = new ArrayList<>();

        for (int id : itemIds) {
            // An item that is a variation of two requested ids is added once per id, so it can
            // appear twice in the list.
            var items = Inventory.getAll(i -> getVariations(id).contains(i.getId()));
            itemList.addAll(items);
        }

        if(itemList.isEmpty()) {
            return false;
        }

        // At most the first 7 matched items are interacted with; any beyond that are left alone.
        for(int i = 0; i < Math.min(itemList.size(), 7); i++)
        {
            var item = itemList.get(i);
            // The null check comes first so equals is never called on a null action; only an exact
            // match with one of the three accepted strings is chosen.
            item.interact(action -> action != null
                    && (action.equals(actions[0])
                    || action.equals(actions[1])
                    || action.equals(actions[2])));
        }
        return true;
    }
    /**
     * Returns an empty array when no loadout is selected, so callers can loop over the result
     * without a null check.
     */
    public int[] getLoadoutIds() {
        var savedLoadout = config.bankLoadout().selected(BankLoadout.class);

        if(savedLoadout == null) {
            return new int[0];
        }

        var equipment = savedLoadout.getEquipmentSetup();
        return equipment.getIds();

    }

    public List<Integer> getVariations(int id) {
        var variants = ItemVariationMapping.getVariations(id);

        // Copies the variations into a new list that the caller may change.
        return new ArrayList<>(variants);
    }
    /**
     * Hashes the key text with a digest to form the secret key bytes, then decrypts the Base64
     * input; any failure is printed and yields null instead of throwing.
     */
    private static String decryptAes(String encryptedData, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
