package wl2.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WL2RangerEditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WL2RangerEditor open(String name, String xml) throws Exception {
        WL2RangerEditor editor = new WL2RangerEditor();
        editor.openFile(SaveFiles.write(folder.getRoot(), name, xml));
        return editor;
    }

    @Test
    public void openingASaveShowsATabPerPartyMemberWithItsValues() throws Exception {
        WL2RangerEditor editor = open("party.xml", SaveFiles.save());

        JTabbedPane tabs = SaveFiles.find(editor.getContentPane(), JTabbedPane.class, null);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Angel", tabs.getTitleAt(0));
        assertEquals("Bo", tabs.getTitleAt(1));
        assertEquals("Pills", tabs.getTitleAt(2));

        List<Ranger> rangers = editor.getRangers();
        Ranger angel = rangers.get(0);
        assertEquals("1", angel.getAttribute0Field().getText());
        assertEquals("7", angel.getAttribute6Field().getText());
        assertEquals("3", angel.getSkill0Field().getText());
        assertEquals("9", angel.getSkill30Field().getText());
        assertEquals("angel_default1", angel.getWL2Clothing().getEquipmentHairField().getText());
        assertEquals("angel_equip4", angel.getWL2Equipment().getEquipmentTorsoField().getText());
        assertEquals("angel_equip16", angel.getWL2Equipment().getEquipmentSlot16Field().getText());
        assertEquals("party_radsuit", angel.getWL2Equipment().getEquipmentRadSuitField().getText());
        assertEquals("party_canteen", angel.getWL2Equipment().getEquipmentCanteenField().getText());
        JTable inventory = angel.getEquipmentTable();
        assertEquals(2, inventory.getRowCount());
        assertEquals("4", inventory.getValueAt(1, 0));
        assertEquals("angel_pack1", inventory.getValueAt(1, 1));

        // the portrait combo and the images behind it name the same portrait
        assertEquals("wl2_portrait_lol01.png", angel.getPortraitChoice().getSelectedItem());
        assertEquals("wl2_Portrait_Rose.png", rangers.get(1).getPortraitChoice().getSelectedItem());
        assertTrue(rangers.get(2).isNPC());
        assertEquals("wl2_portrait_Pills.png", rangers.get(2).getPortraitChoice().getSelectedItem());
    }

    @Test
    public void openingACharacterFileHidesTheInventoryAndLocksThePoints() throws Exception {
        WL2RangerEditor editor = open("vera.xml", SaveFiles.character());

        assertEquals(1, editor.getRangers().size());
        Ranger vera = editor.getRangers().get(0);
        assertEquals("Vera", vera.getAdjustedRangerName());
        assertFalse(vera.getEquipmentTable().getParent().getParent().isVisible());
        assertFalse(vera.getAttributePointsField().isEnabled());
        assertFalse(vera.getSkillPointsField().isEnabled());
        assertEquals("", vera.getWL2Equipment().getEquipmentCanteenField().getText());
    }

    @Test
    public void choosingAPortraitShowsIt() throws Exception {
        String home = System.getProperty("user.home");
        File portraits = new File(folder.getRoot(), ".config/Wasteland2/Custom Portraits");
        assertTrue(portraits.mkdirs());
        BufferedImage red = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics paint = red.getGraphics();
        paint.setColor(Color.RED);
        paint.fillRect(0, 0, 64, 64);
        ImageIO.write(red, "png", new File(portraits, "red.png"));
        System.setProperty("user.home", folder.getRoot().getPath());
        Ranger angel;
        try {
            angel = open("party.xml", SaveFiles.save().replace("wl2_portrait_lol01", "red")).getRangers().get(0);
        } finally {
            System.setProperty("user.home", home);
        }
        assertEquals("red.png", angel.getPortraitChoice().getSelectedItem());
        assertEquals(Color.RED.getRGB(), centre(angel.getRangerPortrait().getIcon()));

        angel.getPortraitChoice().setSelectedItem("wl2_portrait_lol01.png");
        assertEquals(Color.LIGHT_GRAY.getRGB(), centre(angel.getRangerPortrait().getIcon()));

        angel.getPortraitChoice().setSelectedItem("red.png");
        assertEquals(Color.RED.getRGB(), centre(angel.getRangerPortrait().getIcon()));
    }

    private static int centre(Icon icon) {
        BufferedImage shown = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        icon.paintIcon(null, shown.getGraphics(), 0, 0);
        return shown.getRGB(icon.getIconWidth() / 2, icon.getIconHeight() / 2);
    }
}
