/*
 * Runs a state machine, driven by key events, that reacts when any player passing the filters in
 * evaluateThreat is loaded in the world. It mines the reachable spawner blocks around the player
 * with a hotbar pickaxe and waits until the inventory spawner count has grown by the number of
 * blocks mined. It can then walk to the nearest Ender Chest and click every spawner item into it.
 * onKeyEvent turns the view, assesses the threat and dispatches to one handler per
 * SpawnerProtectState, and the handlers share targets, counters and call-count timers kept in
 * fields. The finishing and failure paths end in notify or sendInfoMessage, which release the
 * movement and sneak keys and deactivate the module.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.FriendManager;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;
import dev.dex.client.ported.zyron.framework.StringListSetting;
import dev.dex.client.ported.zyron.framework.StringSetting;
import dev.dex.client.ported.zyron.framework.Zyron;
import dev.dex.client.ported.zyron.render.IgnoredPlayersScreen;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3965;
import net.minecraft.class_642;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Settings sit in two groups: the default group holds the distance, timing, storage, friend and
 * webhook options, and the "Player Blacklist" group holds the name list checked through
 * IgnoredPlayersScreen.matches.
 */
@Environment(EnvType.CLIENT)
public final class ModuleZyronSpawnerProtect extends dev.dex.client.ported.zyron.framework.Module {
   private static final double mineReachDistance = 5.0;
   private static final int warnCooldownSeconds = 5;
   /**
    * Horizontal half-width of the box that findEnderChest scans; the vertical half-height is a
    * fixed 8, so the box spans 33 by 17 by 33 blocks, which is 9537 positions.
    */
   private static final int enderChestSearchRadius = 16;
   /**
    * Formats the local clock time shown on the last line of each webhook message.
    */
   private static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");
   private static final String webhookUsername = "ExamplePlayer";
   private final SettingsGroup defaultGroup = this.settings.getDefaultGroup();
   private final SettingsGroup playerBlacklistGroup = this.settings.createGroup("Player Blacklist");
   /**
    * evaluateThreat compares this value squared against squared player distance: the default 5
    * gives 25.0, and because the test is <=, a player exactly 5.0 blocks away is already critical.
    */
   private final Setting<Integer> criticalDistance = this.defaultGroup
      .add(
         new IntSetting.Builder()
            .name("critical-distance")
            .description("Logs out immediately when an enemy is this close.")
            .defaultValue(5)
            .min(1)
            .sliderRange(1, 20)
            .build()
      );
   /**
    * Minimum time spent in CONFIRMING, counted from lastConfirmTime, before the inventory count is
    * judged; after it passes, every later call checks again rather than waiting another full
    * delay.
    */
   private final Setting<Integer> confirmationDelayMs = this.defaultGroup
      .add(
         new IntSetting.Builder()
            .name("confirmation-delay-ms")
            .description("How long to recheck the area and inventory before confirming that every mined spawner was collected.")
            .defaultValue(3000)
            .min(250)
            .max(15000)
            .sliderRange(250, 15000)
            .build()
      );
   /**
    * When false, a successful confirmation ends the run through notify; when true, control moves
    * on to GOING_TO_CHEST.
    */
   private final Setting<Boolean> storeInEChest = this.defaultGroup
      .add(
         new BooleanSetting.Builder()
            .name("store-in-e-chest")
            .description("After confirmation, stores only spawner items in a nearby Ender Chest.")
            .defaultValue(false)
            .build()
      );
   /**
    * When true, players for whom FriendManager.get().isFriend returns true are skipped in
    * evaluateThreat and never count as enemies.
    */
   private final Setting<Boolean> ignoreFriends = this.defaultGroup
      .add(
         new BooleanSetting.Builder()
            .name("ignore-friends")
            .description("Players in Zyron's friends list do not trigger Spawner Protect.")
            .defaultValue(true)
            .build()
      );
   /**
    * A blank value, or one rejected by isValidWebhook, means notify shows only the fallback chat
    * message.
    */
   private final Setting<String> webhook = this.defaultGroup
      .add(
         new StringSetting.Builder().name("webhook").description("Optional Discord webhook notified before Spawner Protect logs out.").defaultValue("").placeholder("https://discord.com/api/webhooks/...").build()
      );
   /**
    * Each player's name string is matched against this list through IgnoredPlayersScreen.matches,
    * and a match excludes that player from threat assessment.
    */
   private final Setting<List<String>> ignoredPlayerNames = this.playerBlacklistGroup
      .add(
         new StringListSetting.Builder()
            .name("ignored-player-names")
            .description("These players never trigger Spawner Protect. Matching is case-insensitive.")
            .defaultValue(new ArrayList<>(List.of("ExamplePlayer")))
            .build()
      );
   /**
    * Current step. onActivate and resetAll set MONITORING; resetState leaves this field unchanged.
    */
   private SpawnerProtectState state = SpawnerProtectState.MONITORING;
   /**
    * Spawner block being broken. Once its position no longer holds a spawner block, it is counted
    * as mined and cleared.
    */
   private class_2338 miningTarget;
   /**
    * Chest chosen by findEnderChest; cleared whenever the block there stops being an Ender Chest,
    * which forces a fresh search.
    */
   private class_2338 enderChestPos;
   /**
    * True while the webhook thread runs. onKeyEvent does nothing until the client-thread callback
    * clears it.
    */
   private boolean webhookSending;
   /**
    * Set once the inventory count reaches the expected total; reported in the webhook body.
    */
   private boolean inventoryConfirmed;
   /**
    * Set only when depositing finds no spawner left in the player slots; reported in the webhook
    * body.
    */
   private boolean depositComplete;
   private int minedSpawnerCount;
   /**
    * Inventory spawner count when mining starts, so the count expected after mining is this value
    * plus minedSpawnerCount.
    */
   private int initialSpawnerCount;
   /**
    * Inventory count recorded at confirmation; used only in the webhook report.
    */
   private int spawnerCountAtConfirmation;
   /**
    * Counts handler calls, not elapsed time, within the current step; it drives the 600, 3 and 400
    * call limits and is zeroed on each state change.
    */
   private int ticksSinceAction;
   /**
    * Counts open attempts. An interaction is sent whenever the count is a multiple of 5, and the
    * attempt is abandoned once the count passes 200.
    */
   private int openChestTicks;
   /**
    * Number of depositing calls to skip after each click, so items are moved at most once every
    * four calls.
    */
   private int clickCooldown;
   /**
    * Millisecond time at which CONFIRMING was entered from MINING; the confirmation delay is
    * measured from it.
    */
   private long lastConfirmTime;
   /**
    * Millisecond time of the last shortfall warning. A value of zero makes the first shortfall
    * warn at once.
    */
   private long lastWarnTime;
   private String detectedPlayerName = "unknown";
   /**
    * Aim angles set by aimAt; smoothTurn moves the view toward them in small steps.
    */
   private float targetYaw;
   private float targetPitch;
   private boolean aimAssistEnabled;
   /**
    * sneakToggled records that forceSneak has captured the player's own sneak-toggle option into
    * originalSneakToggle, so restoreSneak can put the option back.
    */
   private boolean sneakToggled;
   private boolean originalSneakToggle;
   /**
    * Set by moveTo when it holds the forward key, so stopSprinting releases that key only if this
    * module pressed it.
    */
   private boolean sprinting;
   /**
    * Marks that setSneaking pressed the sneak key, so a later release never overrides a key the
    * player is holding.
    */
   private boolean sneakingForced;
   /**
    * Integer.MIN_VALUE never equals a real player age, so the first matching hit after a reset
    * always sends breaking progress.
    */
   private int lastBreakAge = Integer.MIN_VALUE;
   /**
    * Maximum degrees turned per call on each axis; for example, a 90 degree yaw change takes 12
    * calls, eleven of 8 degrees and a final one of 2.
    */
   private static final float turnStepLimit = 8.0F;

   public ModuleZyronSpawnerProtect() {
      super(Categories.MAIN, "zyron-spawner-protect", "Mines and confirms spawners when an enemy appears, then optionally stores only spawners in an Ender Chest.");
   }

   @Override
   public void onActivate() {
      // Clears counters and flags from any earlier run before the module starts monitoring.
      this.resetAll();
      this.noop();
      // sendInfoMessage deactivates the module, so activating it in a world without a matching
      // hotbar pickaxe turns it straight back off.
      if (this.mc.field_1724 != null && this.getSilkTouchSlot() == -1) {
         this.sendInfoMessage("Spawner Protect: no Silk Touch pickaxe in your hotbar.");
      }
   }

   @Override
   public void onDeactivate() {
      // Releases keys and stops breaking only; counters and state stay as they are until resetAll
      // runs on the next activation.
      this.resetState();
   }

   @SubscribeEvent
   private void onKeyEvent(GameEvent.KeyEvent event) {
      this.noop();
      if (!this.webhookSending && this.mc.field_1724 != null && this.mc.field_1687 != null && this.mc.field_1761 != null) {
         this.smoothTurn();
         ModuleZyronSpawnerProtect.ThreatAssessment assessment = this.evaluateThreat();
         // A critical threat overrides every state and ends the run at once with a distance report
         // such as "at 3.2 blocks.".
         if (assessment.criticalThreat()) {
            String threatName = assessment.threat() == null ? "unknown" : assessment.threat().method_5477().getString();
            this.notify(
               "Critical threat " + threatName + " at " + String.format(Locale.ROOT, "%.1f", assessment.distance()) + " blocks.",
               "Spawner Protect: critical player distance reached."
            );
         } else {
            // With no enemy, monitoring just releases keys and waits. When an enemy appears, the
            // state becomes MINING here, and the switch below runs the first mining step in the
            // same call.
            if (this.state == SpawnerProtectState.MONITORING) {
               if (!assessment.anyEnemy()) {
                  this.resetState();
                  return;
               }

               int silkSlot = this.getSilkTouchSlot();
               if (silkSlot == -1) {
                  this.sendInfoMessage("Spawner Protect: no Silk Touch pickaxe in your hotbar.");
                  return;
               }

               this.detectedPlayerName = assessment.detected() == null ? "unknown" : assessment.detected().method_5477().getString();
               // Records the baseline before any block is broken, so blocks mined earlier are
               // never counted as newly collected.
               this.initialSpawnerCount = this.countSpawnersInInventory();
               this.minedSpawnerCount = 0;
               this.state = SpawnerProtectState.MINING;
               this.ticksSinceAction = 0;
               this.info("Player %s detected. Starting protected spawner collection.", this.detectedPlayerName);
            }

            // MONITORING has no case here, because by this point an enemy has already moved the
            // state to MINING.
            switch (this.state) {
               case MINING:
                  this.miningState();
                  break;
               case CONFIRMING:
                  this.confirmingState();
                  break;
               case GOING_TO_CHEST:
                  this.goingToChestState();
                  break;
               case OPENING_CHEST:
                  this.openingChestState();
                  break;
               case DEPOSITING:
                  this.depositingState();
            }
         }
      }
   }

   /**
    * Each call keeps the pickaxe selected, keeps sneaking, aims at the target and sends breaking
    * progress once the crosshair rests on that block. When no reachable spawner is left, it hands
    * over to CONFIRMING.
    */
   private void miningState() {
      int slot = this.getSilkTouchSlot();
      if (slot == -1) {
         this.sendInfoMessage("Spawner Protect: Silk Touch pickaxe disappeared while mining.");
      } else {
         if (this.miningTarget != null && !this.isSpawnerBlock(this.miningTarget)) {
            // Any change of the block away from a spawner counts as one mined spawner;
            // confirmingState later expects that many extra items in the inventory.
            this.minedSpawnerCount++;
            this.miningTarget = null;
            this.stopBreakingBlock();
         }

         // A target out of the player's block reach is replaced by the nearest one still in range;
         // none left means mining is done.
         if (this.miningTarget == null || !mc.field_1724.method_56093(this.miningTarget, 0.0)) {
            this.miningTarget = this.findSpawner();
            if (this.miningTarget == null) {
               // Mining is over. lastConfirmTime starts the confirmation delay, and lastWarnTime
               // is zeroed so that a shortfall after the delay warns immediately.
               this.resetMiningState();
               this.forceSneak();
               this.state = SpawnerProtectState.CONFIRMING;
               this.lastConfirmTime = System.currentTimeMillis();
               this.lastWarnTime = 0L;
               return;
            }
         }

         this.selectHotbarSlot(slot);
         this.forceSneak();
         class_2350 direction = this.getMiningDirection(this.miningTarget);
         this.aimAt(this.miningTarget, direction);
         // Breaking proceeds only when the crosshair hit lands on the target block itself.
         // Otherwise breaking stops, and smoothTurn keeps closing in on the aim set just above.
         if (this.mc.field_1765 instanceof class_3965 hit && hit.method_17777().equals(this.miningTarget)) {
            // Breaking progress is sent at most once per player tick
            int playerAge = mc.field_1724.field_6012;
            if (playerAge != this.lastBreakAge) {
               // Storing field_6012 here means repeated key events within the same player tick
               // send nothing more.
               this.lastBreakAge = playerAge;
               mc.field_1761.method_2902(this.miningTarget, hit.method_17780());
               mc.field_1687.method_74254(this.miningTarget, hit.method_17780());
               mc.field_1724.method_6104(class_1268.field_5808);
            }

            return;
         }

         // Aim is not yet on the target, so any break in progress elsewhere is cancelled.
         this.stopBreakingBlock();
      }
   }

   /**
    * Before it compares counts, a spawner that has reappeared in reach sends control back to
    * MINING. For example, with 2 spawners at the start and 3 mined, the expected total is 5; an
    * inventory of 4 keeps waiting and warns "2/3 confirmed" at most once every 5000 ms.
    */
   private void confirmingState() {
      this.resetMiningState();
      this.forceSneak();
      class_2338 spawner = this.findSpawner();
      if (spawner != null) {
         this.miningTarget = spawner;
         this.state = SpawnerProtectState.MINING;
      } else {
         int expectedCount = this.initialSpawnerCount + this.minedSpawnerCount;
         int inventoryCount = this.countSpawnersInInventory();
         long now = System.currentTimeMillis();
         long elapsed = now - this.lastConfirmTime;
         if (elapsed >= this.confirmationDelayMs.get()) {
            if (inventoryCount < expectedCount) {
               if (now - this.lastWarnTime >= 5000L) {
                  this.warning(
                     "Waiting for mined spawners to enter inventory: %d/%d confirmed. Protection will not finish yet.",
                     Math.max(0, inventoryCount - this.initialSpawnerCount), this.minedSpawnerCount
                  );
                  this.lastWarnTime = now;
               }
            } else {
               this.inventoryConfirmed = true;
               // The inventory count may exceed the expected total, for example when extra
               // spawners were picked up, and that still confirms.
               this.spawnerCountAtConfirmation = inventoryCount;
               this.restoreSneak();
               this.info("Confirmed: every mined spawner is present in the inventory.");
               if (!this.storeInEChest.get()) {
                  this.notify("Confirmed " + this.minedSpawnerCount + " mined spawner(s) in inventory.", "Spawner Protect: all mined spawners confirmed.");
               } else {
                  this.state = SpawnerProtectState.GOING_TO_CHEST;
                  this.ticksSinceAction = 0;
                  this.enderChestPos = null;
               }
            }
         }
      }
   }

   /**
    * Releases sneak and then, while mc.field_1724.method_5715() reports true, does nothing more;
    * otherwise it re-finds the chest if needed and steers toward it each call.
    */
   private void goingToChestState() {
      this.resetMiningState();
      this.restoreSneakState();
      this.setSneaking(false);
      if (!mc.field_1724.method_5715()) {
         this.ticksSinceAction++;
         if (this.enderChestPos == null || !this.isEnderChestBlock(this.enderChestPos)) {
            this.enderChestPos = this.findEnderChest();
            if (this.enderChestPos == null) {
               this.notify(
                  "All mined spawners are confirmed in inventory, but no Ender Chest was found within 16 blocks.", "Spawner Protect: no nearby Ender Chest; spawners remain safe in inventory."
               );
               return;
            }
         }

         this.moveTo(this.enderChestPos);
         // A squared distance of 9.0 means within 3 blocks of the chest's centre, where walking
         // stops and opening begins.
         if (this.squaredDistanceTo(this.enderChestPos) <= 9.0) {
            this.stopSprinting();
            this.state = SpawnerProtectState.OPENING_CHEST;
            this.ticksSinceAction = 0;
            this.openChestTicks = 0;
         } else if (this.ticksSinceAction > 600) {
            this.notify(
               "All mined spawners are confirmed in inventory, but reaching the Ender Chest timed out.",
               "Spawner Protect: Ender Chest path timed out; spawners remain safe in inventory."
            );
         }
      }
   }

   /**
    * Waits three calls without sneaking, then aims at the chest's top face, holds sneak and sends
    * an interaction on attempts 0, 5, ... 200, which is 41 tries, before giving up on attempt 201.
    */
   private void openingChestState() {
      this.stopSprinting();
      this.restoreSneakState();
      if (mc.field_1724.method_5715()) {
         this.setSneaking(false);
      } else {
         // Releases the sneak and forward keys directly so that leftover movement from walking
         // does not carry into the open attempts.
         if (mc.field_1690 != null) {
            mc.field_1690.field_1832.method_23481(false);
            class_304.method_1416(mc.field_1690.field_1894.method_1429(), false);
         }

         // An open container of type class_1707 on field_7512 is taken to mean the chest has
         // opened.
         if (mc.field_1724.field_7512 instanceof class_1707) {
            this.setSneaking(false);
            this.state = SpawnerProtectState.DEPOSITING;
            this.ticksSinceAction = 0;
            this.clickCooldown = 0;
            this.info("Ender Chest opened. Depositing spawner items only.");
         } else if (this.enderChestPos != null && this.isEnderChestBlock(this.enderChestPos)) {
            this.ticksSinceAction++;
            if (this.ticksSinceAction <= 3) {
               this.setSneaking(false);
            } else {
               class_2350 direction = class_2350.field_11036;
               this.aimAt(this.enderChestPos, direction);
               this.setSneaking(true);
               if (this.openChestTicks % 5 == 0) {
                  mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, new class_3965(class_243.method_24953(this.enderChestPos), direction, this.enderChestPos, false));
               }

               this.openChestTicks++;
               if (this.openChestTicks > 200) {
                  this.setSneaking(false);
                  this.notify(
                     "All mined spawners are confirmed in inventory, but the Ender Chest could not be opened.",
                     "Spawner Protect: Ender Chest could not be opened; spawners remain safe in inventory."
                  );
               }
            }
         } else {
            // The chest block is gone, so the search and walk start again.
            this.setSneaking(false);
            this.state = SpawnerProtectState.GOING_TO_CHEST;
            this.enderChestPos = null;
         }
      }
   }

   /**
    * Moves one spawner stack per click from the player's part of the open container, with three
    * skipped calls between clicks. It finishes once no spawner stack remains, or gives up after
    * more than 400 calls.
    */
   private void depositingState() {
      this.stopSprinting();
      this.restoreSneakState();
      this.setSneaking(false);
      this.ticksSinceAction++;
      if (mc.field_1724.field_7512 instanceof class_1707 chest) {
         if (this.clickCooldown > 0) {
            this.clickCooldown--;
            return;
         }

         // A result of -1 means every spawner item has left the player slots, so storage is
         // complete and the container is closed.
         int spawnerSlot = this.findSpawnerSlotInChest(chest);
         if (spawnerSlot == -1) {
            this.depositComplete = true;
            mc.field_1724.method_7346();
            this.notify("Confirmed " + this.minedSpawnerCount + " mined spawner(s); all spawner items were stored in the Ender Chest.", "Spawner Protect: spawners confirmed and stored.");
         } else {
            mc.field_1761.method_2906(chest.field_7763, spawnerSlot, 0, class_1713.field_7794, mc.field_1724);
            this.clickCooldown = 3;
            if (this.ticksSinceAction > 400) {
               mc.field_1724.method_7346();
               this.notify(
                  "Spawner inventory confirmation succeeded, but the Ender Chest could not accept every spawner.",
                  "Spawner Protect: Ender Chest deposit incomplete; remaining spawners stay in inventory."
               );
            }
         }
      } else {
         // The container closed before depositing finished, so the open attempts restart from
         // zero.
         this.state = SpawnerProtectState.OPENING_CHEST;
         this.openChestTicks = 0;
      }
   }

   /**
    * Collects other players that are neither method_7325 nor method_5722 with the local player,
    * and are neither ignored nor friends when ignoreFriends is set. firstEnemy is the first such
    * player in world list order, while closestThreat is the nearest one inside the critical
    * distance; closestDistance stays -1.0 when there is none.
    */
   private ModuleZyronSpawnerProtect.ThreatAssessment evaluateThreat() {
      double criticalDistanceSq = square(this.criticalDistance.get());
      boolean enemyFound = false;
      class_1657 firstEnemy = null;
      class_1657 closestThreat = null;
      double closestDistance = -1.0;

      for (class_1657 player : this.mc.field_1687.method_18456()) {
         if (player != this.mc.field_1724 && !player.method_7325() && !player.method_5722(this.mc.field_1724)) {
            String name = player.method_5477().getString();
            if (!this.isIgnoredPlayer(name) && (!this.ignoreFriends.get() || !FriendManager.get().isFriend(player))) {
               enemyFound = true;
               if (firstEnemy == null) {
                  firstEnemy = player;
               }

               double distanceSq = this.mc.field_1724.method_5858(player);
               if (distanceSq <= criticalDistanceSq) {
                  double distance = Math.sqrt(distanceSq);
                  if (closestThreat == null || distance < closestDistance) {
                     closestThreat = player;
                     closestDistance = distance;
                  }
               }
            }
         }
      }

      return new ModuleZyronSpawnerProtect.ThreatAssessment(enemyFound, closestThreat != null, closestThreat, closestDistance, firstEnemy);
   }

   private boolean isIgnoredPlayer(String playerName) {
      return IgnoredPlayersScreen.matches(this.ignoredPlayerNames, playerName);
   }

   private void noop() {
   }

   /**
    * Checks the 11x11x11 cube around the feet block. It keeps only offsets inside a radius-5
    * sphere (dx²+dy²+dz² ≤ 25) that also lie within the player's block reach. It returns the
    * closest by squared distance to block centre, or null.
    */
   private class_2338 findSpawner() {
      List<class_2338> spawners = new ArrayList<>();
      class_2338 origin = this.mc.field_1724.method_24515();
      int radiusSq = 25;

      for (int dx = -5; dx <= 5; dx++) {
         for (int dy = -5; dy <= 5; dy++) {
            for (int dz = -5; dz <= 5; dz++) {
               if (dx * dx + dy * dy + dz * dz <= radiusSq) {
                  class_2338 pos = origin.method_10069(dx, dy, dz);
                  if (this.isSpawnerBlock(pos) && mc.field_1724.method_56093(pos, 0.0)) {
                     spawners.add(pos.method_10062());
                  }
               }
            }
         }
      }

      return spawners.stream().min(Comparator.comparingDouble(this::squaredDistanceTo)).orElse(null);
   }

   /**
    * Scans the whole box and keeps the Ender Chest nearest to the player by squared distance to
    * its block centre; the strict < keeps the earliest one found on a tie.
    */
   private class_2338 findEnderChest() {
      class_2338 origin = this.mc.field_1724.method_24515();
      class_2338 best = null;
      double bestDistanceSq = Double.MAX_VALUE;

      for (class_2338 pos : class_2338.method_10097(origin.method_10069(-enderChestSearchRadius, -8, -enderChestSearchRadius), origin.method_10069(enderChestSearchRadius, 8, enderChestSearchRadius))) {
         if (this.isEnderChestBlock(pos)) {
            double distanceSq = this.squaredDistanceTo(pos);
            if (distanceSq < bestDistanceSq) {
               bestDistanceSq = distanceSq;
               best = pos.method_10062();
            }
         }
      }

      return best;
   }

   /**
    * Checks hotbar slots 0 to 8 in order and returns the lowest matching slot, or -1 when none
    * matches.
    */
   private int getSilkTouchSlot() {
      for (int slot = 0; slot < 9; slot++) {
         if (this.isSilkTouchPickaxe(this.mc.field_1724.method_31548().method_5438(slot))) {
            return slot;
         }
      }

      return -1;
   }

   /**
    * Requires an item id whose path ends in "_pickaxe", then reads the stack's level of the
    * class_1893.field_9099 entry taken from the world's registry. A level above zero counts, and a
    * missing entry returns false.
    */
   private boolean isSilkTouchPickaxe(class_1799 stack) {
      if (stack != null && !stack.method_7960()) {
         String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
         if (!id.endsWith("_pickaxe")) {
            return false;
         } else {
            class_6880<class_1887> enchantment = this.mc
               .field_1687
               .method_30349()
               .method_30530(class_7924.field_41265)
               .method_47983(this.mc.field_1687.method_30349().method_30530(class_7924.field_41265).method_29107(class_1893.field_9099));
            return enchantment == null ? false : class_1890.method_8225(enchantment, stack) > 0;
         }
      } else {
         return false;
      }
   }

   /**
    * Returns false when no world is loaded, so callers can test positions without a null check.
    */
   private boolean isSpawnerBlock(class_2338 pos) {
      return this.mc.field_1687 != null && this.mc.field_1687.method_8320(pos).method_27852(class_2246.field_10260);
   }

   private boolean isEnderChestBlock(class_2338 pos) {
      return this.mc.field_1687 != null && this.mc.field_1687.method_8320(pos).method_27852(class_2246.field_10443);
   }

   /**
    * Scans only the player's 36 slots, lowest first; for a 27-slot container the window has 63
    * slots, so the scan covers slots 27 to 62.
    */
   private int findSpawnerSlotInChest(class_1707 chest) {
      // The player's 36 inventory slots follow the container's own slots
      int firstPlayerSlot = chest.field_7761.size() - 36;

      for (int i = 0; i < 36; i++) {
         int slot = firstPlayerSlot + i;
         class_1799 stack = chest.method_7611(slot).method_7677();
         if (!stack.method_7960() && stack.method_31574(class_2246.field_10260.method_8389())) {
            return slot;
         }
      }

      return -1;
   }

   private class_2350 getMiningDirection(class_2338 pos) {
      // The offset runs from the block centre to the eye, and class_2350.method_10142 picks the
      // constant for that vector; aimAt uses it to choose which face to look at.
      class_243 offset = this.mc.field_1724.method_33571().method_1020(class_243.method_24953(pos));
      return class_2350.method_10142(offset.field_1352, offset.field_1351, offset.field_1350);
   }

   /**
    * The target point is the block centre pushed half a block along the direction vector, which is
    * the centre of that face. Yaw is atan2(-x, z) and pitch is -asin(y) of the unit vector, so a
    * target straight below gives a pitch of 90. Only the target angles are set here; smoothTurn
    * applies them.
    */
   private void aimAt(class_2338 pos, class_2350 direction) {
      class_243 target = class_243.method_24953(pos).method_1019(class_243.method_24954(direction.method_62675()).method_1021(0.5));
      class_243 eye = this.mc.field_1724.method_33571();
      class_243 dir = target.method_1020(eye).method_1029();
      this.targetYaw = (float)Math.toDegrees(Math.atan2(-dir.field_1352, dir.field_1350));
      this.targetPitch = (float)Math.toDegrees(-Math.asin(dir.field_1351));
      this.aimAssistEnabled = true;
   }

   /**
    * Unlike aimAt, this sets yaw at once from the horizontal direction between the feet and the
    * block centre, and holds the forward key; the sprinting flag lets stopSprinting release that
    * key later.
    */
   private void moveTo(class_2338 pos) {
      class_243 playerPos = new class_243(this.mc.field_1724.method_23317(), this.mc.field_1724.method_23318(), this.mc.field_1724.method_23321());
      class_243 targetPos = class_243.method_24953(pos);
      class_243 dir = targetPos.method_1020(playerPos).method_1029();
      double yaw = Math.toDegrees(Math.atan2(-dir.field_1352, dir.field_1350));
      this.mc.field_1724.method_36456((float)yaw);
      this.sprinting = true;
      this.mc.field_1690.field_1894.method_23481(true);
   }

   /**
    * Moves yaw and pitch by at most turnStepLimit each call, yaw along the shorter way round. For
    * example, from yaw 170 to -170 the wrapped delta is +20, so one call gives 178. Assist stops
    * once both deltas measured before the step are under 1 degree.
    */
   private void smoothTurn() {
      if (this.aimAssistEnabled && this.mc.field_1724 != null) {
         float currentYaw = this.mc.field_1724.method_36454();
         float currentPitch = this.mc.field_1724.method_36455();
         float yawDelta = this.wrapAngleDegrees(this.targetYaw - currentYaw);
         float pitchDelta = this.targetPitch - currentPitch;
         float newYaw = currentYaw + Math.signum(yawDelta) * Math.min(Math.abs(yawDelta), turnStepLimit);
         float newPitch = currentPitch + Math.signum(pitchDelta) * Math.min(Math.abs(pitchDelta), turnStepLimit);
         this.mc.field_1724.method_36456(newYaw);
         this.mc.field_1724.method_36457(newPitch);
         if (Math.abs(yawDelta) < 1.0F && Math.abs(pitchDelta) < 1.0F) {
            this.aimAssistEnabled = false;
         }
      }
   }

   /**
    * Maps an angle into the range from -180 inclusive to 180 exclusive; Java's % keeps the sign,
    * so 540 becomes 180 and then -180, and -340 becomes 20.
    */
   private float wrapAngleDegrees(float degrees) {
      degrees %= 360.0F;
      if (degrees >= 180.0F) {
         degrees -= 360.0F;
      }

      if (degrees < -180.0F) {
         degrees += 360.0F;
      }

      return degrees;
   }

   /**
    * Changes the selected slot only when it differs, and ignores indices outside the hotbar.
    */
   private void selectHotbarSlot(int slot) {
      if (slot >= 0 && slot < 9 && this.mc.field_1724.method_31548().method_67532() != slot) {
         this.mc.field_1724.method_31548().method_61496(slot);
      }
   }

   /**
    * The first call after a restore records the value of method_42449().method_41753() and presses
    * sneak if it is not already down. Later calls keep pressing it only when that recorded value
    * was false.
    */
   private void forceSneak() {
      if (this.mc.field_1690 != null) {
         if (!this.sneakToggled) {
            this.originalSneakToggle = this.mc.field_1690.method_42449().method_41753();
            this.sneakToggled = true;
            if (!this.mc.field_1690.field_1832.method_1434()) {
               this.mc.field_1690.field_1832.method_23481(true);
            }
         } else if (!this.originalSneakToggle) {
            this.mc.field_1690.field_1832.method_23481(true);
         }
      }
   }

   /**
    * Cancels only when method_2923 reports that breaking is under way.
    */
   private void stopBreakingBlock() {
      if (this.mc.field_1761 != null && this.mc.field_1761.method_2923()) {
         this.mc.field_1761.method_2925();
      }
   }

   private void restoreSneakState() {
      this.restoreSneak();
   }

   /**
    * Puts the sneak key back according to the recorded option, then clears both flags so the next
    * forceSneak records the option again.
    */
   private void restoreSneak() {
      if (this.sneakToggled && this.mc.field_1690 != null) {
         if (this.originalSneakToggle) {
            if (this.mc.field_1690.field_1832.method_1434()) {
               this.mc.field_1690.field_1832.method_23481(true);
            }
         } else {
            this.mc.field_1690.field_1832.method_23481(false);
         }
      }

      this.sneakToggled = false;
      this.originalSneakToggle = false;
   }

   private void stopSprinting() {
      if (this.sprinting && this.mc.field_1690 != null) {
         this.mc.field_1690.field_1894.method_23481(false);
      }

      this.sprinting = false;
   }

   /**
    * Clears the target and aim, and resets lastBreakAge so that a new target gets its first
    * breaking progress without delay.
    */
   private void resetMiningState() {
      this.miningTarget = null;
      this.stopBreakingBlock();
      this.aimAssistEnabled = false;
      this.lastBreakAge = Integer.MIN_VALUE;
   }

   /**
    * Releases every key this module may hold without touching state or counters, which lets notify
    * still report those counters afterwards.
    */
   private void resetState() {
      this.resetMiningState();
      this.stopSprinting();
      this.restoreSneakState();
      this.setSneaking(false);
   }

   /**
    * Presses or releases the sneak key through class_304.method_1416 using the key's code; a
    * release happens only after this method pressed it, so it stays apart from forceSneak's
    * method_23481 path.
    */
   private void setSneaking(boolean sneak) {
      if (this.mc.field_1690 != null) {
         if (sneak) {
            this.sneakingForced = true;
            class_304.method_1416(this.mc.field_1690.field_1832.method_1429(), true);
         } else if (this.sneakingForced) {
            class_304.method_1416(this.mc.field_1690.field_1832.method_1429(), false);
            this.sneakingForced = false;
         }
      }
   }

   /**
    * The body is built on the calling thread before the worker starts, so it captures the counters
    * as they are at this moment. The finally block always returns to the client thread through
    * mc.execute to clear webhookSending and show the fallback message, whether the send failed or
    * succeeded.
    */
   private void notify(String message, String fallbackMessage) {
      this.resetState();
      String url = this.webhook.get().trim();
      if (!this.isValidWebhook(url)) {
         this.sendInfoMessage(fallbackMessage);
      } else {
         this.webhookSending = true;
         final String body = this.buildWebhookMessage(message);
         Thread thread = new Thread(() -> {
            try {
               this.sendWebhook(url, body);
            } catch (Exception e) {
               Zyron.LOG.warn("Spawner Protect webhook failed.", e);
            } finally {
               this.mc.execute(() -> {
                  this.webhookSending = false;
                  this.sendInfoMessage(fallbackMessage);
               });
            }
         }, "zyron-spawner-protect-webhook");
         thread.setDaemon(true);
         thread.start();
      }
   }

   /**
    * Builds lines with bold and backtick formatting; escapeJson later turns each newline into \n
    * inside the JSON string.
    */
   private String buildWebhookMessage(String message) {
      String playerName = this.mc.field_1724.method_5477().getString();
      return "**Spawner Protect**\n"
         + message
         + "\nPlayer: `"
         + playerName
         + "`\nDetected player: `"
         + this.detectedPlayerName
         + "`\nServer: `"
         + this.getServerName()
         + "`\nMined spawners: `"
         + this.minedSpawnerCount
         + "`\nInventory confirmed: `"
         + this.inventoryConfirmed
         + "`\nStored in Ender Chest: `"
         + this.depositComplete
         + "`\nSpawner count at confirmation: `"
         + this.spawnerCountAtConfirmation
         + "`\nTime: `"
         + timeFormatter.format(LocalDateTime.now())
         + "`";
   }

   /**
    * Posts {"content": body} as UTF-8 with a fixed length and 8-second timeouts. Any status
    * outside 200 to 299 throws, and notify catches and logs it.
    */
   private void sendWebhook(String url, String body) throws Exception {
      HttpURLConnection connection = (HttpURLConnection)URI.create(url).toURL().openConnection();
      connection.setConnectTimeout(8000);
      connection.setReadTimeout(8000);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("User-Agent", "ZyronClient-SpawnerProtect");
      connection.setDoOutput(true);
      byte[] bytes = ("{\"content\":\"" + this.escapeJson(body) + "\"}").getBytes(StandardCharsets.UTF_8);
      connection.setFixedLengthStreamingMode(bytes.length);
      try (OutputStream out = connection.getOutputStream()) {
         out.write(bytes);
      }

      int responseCode = connection.getResponseCode();
      connection.disconnect();
      if (responseCode < 200 || responseCode >= 300) {
         throw new IllegalStateException("Discord returned HTTP " + responseCode);
      }
   }

   /**
    * Accepts only http or https URLs with a host and a path containing "/api/webhooks/". A blank
    * setting parses with a null scheme and is rejected, and malformed input is caught and rejected
    * too.
    */
   private boolean isValidWebhook(String url) {
      try {
         URI uri = URI.create(url);
         String scheme = uri.getScheme();
         return !"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)
            ? false
            : uri.getHost() != null && uri.getPath() != null && uri.getPath().contains("/api/webhooks/");
      } catch (Exception e) {
         return false;
      }
   }

   private String escapeJson(String text) {
      // Backslashes are escaped first so that the backslashes added by the later replacements are
      // not doubled.
      return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
   }

   private String getServerName() {
      class_642 entry = this.mc.method_1558();
      // Uses field_3761 of the current server entry when it is non-blank, and otherwise reports
      // "singleplayer".
      return entry != null && entry.field_3761 != null && !entry.field_3761.isBlank() ? entry.field_3761 : "singleplayer";
   }

   /**
    * Sums stack sizes of spawner items across every slot reported by method_5439, so the total
    * includes slots outside the main 36.
    */
   private int countSpawnersInInventory() {
      int count = 0;

      for (int i = 0; i < this.mc.field_1724.method_31548().method_5439(); i++) {
         class_1799 stack = this.mc.field_1724.method_31548().method_5438(i);
         if (!stack.method_7960() && stack.method_31574(class_2246.field_10260.method_8389())) {
            count += stack.method_7947();
         }
      }

      return count;
   }

   /**
    * Releases keys, passes the text to method_10747 on the object reached through
    * method_1562().method_48296() when both exist, and then deactivates the module.
    */
   private void sendInfoMessage(String message) {
      this.resetState();
      if (this.mc.method_1562() != null && this.mc.method_1562().method_48296() != null) {
         this.mc.method_1562().method_48296().method_10747(class_2561.method_43470(message));
      }

      if (this.isActive()) {
         this.setActive(false);
      }
   }

   /**
    * Measures to the block centre, so a block directly under the feet is about 0.25 squared away,
    * not 0.
    */
   private double squaredDistanceTo(class_2338 pos) {
      return this.mc.field_1724.method_5707(class_243.method_24953(pos));
   }

   /**
    * Casting before multiplying avoids int overflow: 50000 squared is 2.5 billion, which is beyond
    * Integer.MAX_VALUE.
    */
   private static double square(int value) {
      return (double)value * value;
   }

   private void resetAll() {
      // resetState runs before the fields are zeroed so that any keys pressed in the previous run
      // are released first; the sneak bookkeeping is cleared inside restoreSneak.
      this.resetState();
      this.state = SpawnerProtectState.MONITORING;
      this.miningTarget = null;
      this.enderChestPos = null;
      this.webhookSending = false;
      this.inventoryConfirmed = false;
      this.depositComplete = false;
      this.minedSpawnerCount = 0;
      this.initialSpawnerCount = 0;
      this.spawnerCountAtConfirmation = 0;
      this.ticksSinceAction = 0;
      this.openChestTicks = 0;
      this.clickCooldown = 0;
      this.lastConfirmTime = 0L;
      this.lastWarnTime = 0L;
      this.detectedPlayerName = "unknown";
      this.targetYaw = 0.0F;
      this.targetPitch = 0.0F;
      this.aimAssistEnabled = false;
      this.sprinting = false;
      this.sneakingForced = false;
      this.lastBreakAge = Integer.MIN_VALUE;
   }

   /**
    * MONITORING is the idle state; the others run in order from MINING to DEPOSITING, with jumps
    * back from CONFIRMING to MINING and between the chest states.
    */
   @Environment(EnvType.CLIENT)
   private static enum SpawnerProtectState {
      MONITORING,
      MINING,
      CONFIRMING,
      GOING_TO_CHEST,
      OPENING_CHEST,
      DEPOSITING;
   }

   /**
    * Immutable result of evaluateThreat. threat is null and distance is -1.0 when no player is
    * inside the critical distance, and detected is null when no enemy was found. equals compares
    * the boxed values, so distance is matched with Double.equals.
    */
   @Environment(EnvType.CLIENT)
   private static final class ThreatAssessment {
      private final double distance;
      private final boolean anyEnemy;
      private final boolean criticalThreat;
      private final class_1657 threat;
      private final class_1657 detected;

      private ThreatAssessment(boolean anyEnemy, boolean criticalThreat, class_1657 threat, double distance, class_1657 detected) {
         this.anyEnemy = anyEnemy;
         this.criticalThreat = criticalThreat;
         this.threat = threat;
         this.distance = distance;
         this.detected = detected;
      }

      public boolean anyEnemy() {
         return this.anyEnemy;
      }

      public boolean criticalThreat() {
         return this.criticalThreat;
      }

      public class_1657 threat() {
         return this.threat;
      }

      public class_1657 detected() {
         return this.detected;
      }

      public double distance() {
         return this.distance;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else {
            return o instanceof ModuleZyronSpawnerProtect.ThreatAssessment other
               ? Objects.equals(this.anyEnemy, other.anyEnemy)
                  && Objects.equals(this.criticalThreat, other.criticalThreat)
                  && Objects.equals(this.threat, other.threat)
                  && Objects.equals(this.distance, other.distance)
                  && Objects.equals(this.detected, other.detected)
               : false;
         }
      }

      @Override
      public int hashCode() {
         return Objects.hash(this.anyEnemy, this.criticalThreat, this.threat, this.distance, this.detected);
      }

      @Override
      public String toString() {
         return "ThreatAssessment[anyEnemy="
            + this.anyEnemy
            + ", criticalThreat="
            + this.criticalThreat
            + ", threat="
            + this.threat
            + ", distance="
            + this.distance
            + ", detected="
            + this.detected
            + "]";
      }
   }
}
