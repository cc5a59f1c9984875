package gg.normetro.fennenia;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Prices;

import fennenia.task.PrayerFlicker;
import fennenia.task.SpecAttack;
import fennenia.task.BoltSwapper;
import fennenia.task.SafeSpotReturn;
import gg.normetro.fennenia.task.EquipTask;
import gg.normetro.fennenia.task.TimeoutTask;
import gg.normetro.fennenia.task.DrinkPotionTask;
import gg.normetro.fennenia.task.PrayerSwitchTask;
import fennenia.task.TickEat;
import fennenia.task.Venom;
import fennenia.task.AlchItem;
import fennenia.task.LootTask;
import fennenia.task.BoatBoardingTask;
import fennenia.task.TraverseToRellekkaTask;
import fennenia.task.EnteringFightTask;
import fennenia.task.TileOverlay;
import fennenia.task.ClaimDeathItemsTask;
import gg.normetro.fennenia.task.ChatListener;
import fennenia.task.TaskContext;
import fennenia.task.BankLoadoutTask;
import fennenia.task.EnterPortalTask;
import fennenia.task.WalkToBankTask;
import fennenia.task.HandleHouseTask;
import fennenia.task.OpenBankTask;
import fennenia.task.TeleportRellekaTask;
import fennenia.task.FleeTask;
import fennenia.task.ZombifiedSpawnTask;
import fennenia.task.PokeTask;
import gg.normetro.fennenia.task.RangeAttackTask;
import gg.normetro.fennenia.task.SetupTask;

@SquireUtil
@PluginDescriptor(
        name = "Squire Fennenia",
        description = "Kills the big blue dragon",
        tags = {
                "fennenia",
                "prayer",
                "bones"
        },
        enabledByDefault = false
)
public class SquireFenneniaPlugin extends SquirePlugin
{
    private static String[] messages;

    static {
        loadMessages();
    }

    @Inject
    private FenneniaInfoBox infoBox;

    @Inject
    private EventBus eventBus;

    @Inject
    ClientToolbar clientToolbar;

    @Inject
    ChatListener chatListener;

    @Getter
    private int kills = 0;
    @Getter @Setter
    private boolean active = false;

    @Getter
    private int tally = 0;

    @Getter
    private int lootValue = 0;

    @Inject
    @Getter
    TileOverlay overlay;

    @Inject
    OverlayManager overlayManager;

    @Getter
    @Setter
    private boolean stopped = false;

    @Inject
    TaskContext tracker;

    @Inject
    private SquireFenneniaConfig config;

    public boolean debugOverlaysDisabled() {
        return !config.debug();
    }

    @Provides
    SquireFenneniaConfig provideConfig(ConfigManager manager) {
        return manager.getConfig(SquireFenneniaConfig.class);
    }

    // === Overrides ===

    @Override
    protected void onStart() {
        resetState();
        this.overlayManager.add(this.overlay);
        this.overlayManager.add(this.infoBox);
        tracker.reset();
        this.eventBus.register(this.chatListener);
        this.eventBus.register(tracker);
        this.active = true;
    }

    @Override
    protected void onStop()
    {
        this.overlayManager.remove(this.overlay);
        this.overlayManager.remove(this.infoBox);
        this.eventBus.unregister(this.chatListener);
        this.eventBus.unregister(tracker);
    }

    // === Subscribers ===

    @Subscribe
    public void onChatMessage(ChatMessage event)
    {
        if (event.getMessage().contains(messages[0])) {
            this.kills += 1;
        }
        if (event.getMessage().contains(messages[1])) {
            this.stopped = true;
            Log.info(messages[2]);
            this.forceStop();
        }
    }

    @Subscribe
    public void onNpcLootReceived(NpcLootReceived event)
    {
        final int sum = event.getItems().stream().mapToInt(item -> Prices.getItemPrice(item.getId()) * item.getQuantity()).sum();
        this.lootValue += sum;
    }

    // === Utils ===

    private void resetState() {
        this.kills = 0;
        this.active = false;
        this.tally = 0;
        this.stopped = false;
        this.lootValue = 0;
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[] {
                // ========== FIGHT TASKS ==========
                FleeTask.class,
                PrayerFlicker.class,
                TickEat.class,
                DrinkPotionTask.class,
                EquipTask.class,
                PrayerSwitchTask.class,
                Venom.class,
                TimeoutTask.class,
                SetupTask.class,
                SpecAttack.class,
                RangeAttackTask.class,
                LootTask.class,
                PokeTask.class,
                ZombifiedSpawnTask.class,
                SafeSpotReturn.class,
                BoltSwapper.class,
                AlchItem.class,

                // ========== EXCURSION TASKS ==========
                EnteringFightTask.class,
                BoatBoardingTask.class,
                ClaimDeathItemsTask.class,
                TraverseToRellekkaTask.class,
                BankLoadoutTask.class,
                OpenBankTask.class,
                TeleportRellekaTask.class,
                EnterPortalTask.class,
                WalkToBankTask.class,
                HandleHouseTask.class,
        };
    }

    // Base64-decodes the text and decrypts it with DES, keyed by the first 8 bytes of the key's MD5
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and decrypts it with Blowfish, keyed by the key's MD5
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void loadMessages() {
        messages = new String[3];
        messages[0] = decryptBlowfish("6tM5Dh8aIB2ZxW5f8abDSiPwW+m6d0QM", "MZsAp");
        messages[1] = decryptDes("vsFa1ernZLGQb0OFCACid89Mh1UVhVdm", "ooWUi");
        messages[2] = decryptBlowfish("BOqWCGxBL0vNzKIB8fjkz/1q2Qv4wMO0dVjcg6KDss7gxUL6KoQAap6qvS7F9kElhywxtTnNQRlepvkTER1FFQ==", "cifwP");
    }
}
