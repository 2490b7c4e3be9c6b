/*
 * Builds a panel of nine text fields, each filled from a constructor argument and followed by a
 * Chinese label. Seven are equipment slots, and the last two are size and skin color. The fields
 * are laid out in a single fixed-size column with GroupLayout, over a background image loaded from
 * the classpath. Callers reach the edits through getters that return the text field objects
 * themselves. The panel keeps no separate copy of the values, so whatever the user types lives
 * only in those fields until a caller reads getText().
 */
package wl2.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class WL2Clothing extends JPanel {

    private static final long serialVersionUID = 1L;
    /**
     * Only this label is created at its declaration. Every other final component is assigned
     * exactly once in the constructor, which the compiler enforces.
     */
    private final JLabel equipmentHairLabel = new JLabel();
    private final JTextField equipmentHairField;
    private final JLabel equipmentHeadLabel;
    private final JTextField equipmentHeadField;
    private final JLabel equipmentTorsoLabel;
    private final JTextField equipmentTorsoField;
    private final JLabel equipmentLegsLabel;
    private final JTextField equipmentLegsField;
    private final JLabel equipmentWeapon1Label;
    private final JTextField equipmentWeapon1Field;
    private final JLabel equipmentWeapon2Label;
    private final JTextField equipmentWeapon2Field;
    /**
     * Not final because it is assigned inside a try. It stays null if the read fails.
     */
    private BufferedImage tabBackgroundImage;
    private final JLabel rangerSizeLabel;
    private final JTextField rangerSizeField;
    private final JLabel rangerSkinColorLabel;
    private final JTextField rangerSkinColorField;
    private final JLabel equipmentPackLabel;
    private final JTextField equipmentPackField;

    /**
     * This is the Equipment Panel.
     *
     * @param hair The hair value
     * @param head The head value
     * @param torso The torso value
     * @param pack The pack value
     * @param legs The legs value
     * @param weapon1 The first weapon
     * @param weapon2 The second weapon
     * @param size The size value
     * @param skinColor The skin color value
     */
    WL2Clothing(String hair, String head, String torso, String pack, String legs,
            String weapon1, String weapon2,
            String size, String skinColor) {
        //<editor-fold defaultstate="collapsed" desc="Setup">
        equipmentHairLabel.setText("頭髮");
        // Each field gets the same sunken bevel border and light gray background, and starts with
        // its constructor argument as text. A null argument leaves the field empty.
        equipmentHairField = new JTextField();
        equipmentHairField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        equipmentHairField.setBackground(Color.LIGHT_GRAY);
        equipmentHairField.setText(hair);

        equipmentHeadLabel = new JLabel();
        equipmentHeadLabel.setText("頭部");
        equipmentHeadField = new JTextField();
        equipmentHeadField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        equipmentHeadField.setBackground(Color.LIGHT_GRAY);
        equipmentHeadField.setText(head);

        equipmentTorsoLabel = new JLabel();
        equipmentTorsoLabel.setText("胸部");
        equipmentTorsoField = new JTextField();
        equipmentTorsoField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        equipmentTorsoField.setBackground(Color.LIGHT_GRAY);
        equipmentTorsoField.setText(torso);

        equipmentPackLabel = new JLabel();
        equipmentPackLabel.setText("包裹");
        equipmentPackField = new JTextField();
        equipmentPackField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        equipmentPackField.setBackground(Color.LIGHT_GRAY);
        equipmentPackField.setText(pack);

        equipmentLegsLabel = new JLabel();
        equipmentLegsLabel.setText("腿部");
        equipmentLegsField = new JTextField();
        equipmentLegsField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        equipmentLegsField.setBackground(Color.LIGHT_GRAY);
        equipmentLegsField.setText(legs);

        equipmentWeapon1Label = new JLabel();
        equipmentWeapon1Label.setText("武器1");
        equipmentWeapon1Field = new JTextField();
        equipmentWeapon1Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        equipmentWeapon1Field.setBackground(Color.LIGHT_GRAY);
        equipmentWeapon1Field.setText(weapon1);

        equipmentWeapon2Label = new JLabel();
        equipmentWeapon2Label.setText("武器2");
        equipmentWeapon2Field = new JTextField();
        equipmentWeapon2Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        equipmentWeapon2Field.setBackground(Color.LIGHT_GRAY);
        equipmentWeapon2Field.setText(weapon2);

        rangerSizeLabel = new JLabel();
        rangerSizeLabel.setText("大小");
        rangerSizeField = new JTextField();
        rangerSizeField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        rangerSizeField.setBackground(Color.LIGHT_GRAY);
        rangerSizeField.setText(size);

        rangerSkinColorLabel = new JLabel();
        rangerSkinColorLabel.setText("皮膚顏色");
        rangerSkinColorField = new JTextField();
        rangerSkinColorField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        rangerSkinColorField.setBackground(Color.LIGHT_GRAY);
        rangerSkinColorField.setText(skinColor);
        //</editor-fold>

        try {
            // The image comes from the classpath, so it must be packaged under /resources. Only an
            // IOException is caught here, and on that path the panel draws with no loaded image.
            tabBackgroundImage = ImageIO.read(getClass().getResource("/resources/background.jpg"));
        } catch (IOException ex) {
            // The failure is logged under the WL2RangerEditor class name rather than this class,
            // so it appears with that logger's output.
            Logger.getLogger(WL2RangerEditor.class.getName()).log(Level.SEVERE, null, ex);
        }

        GroupLayout equipmentLayout = new GroupLayout(this);
        // With this off, the layout reserves space for hidden components as well, so hiding one
        // field keeps every other row in place.
        equipmentLayout.setHonorsVisibility(false);
        // In the horizontal group each row runs field then label. Equipment fields are fixed at
        // 170 px, size and skin color fields at 25 px, and labels at 80 px. Minimum, preferred and
        // maximum are equal, so nothing stretches when the panel is resized.
        setLayout(equipmentLayout);
        //<editor-fold defaultstate="collapsed" desc="layout">
        equipmentLayout.setHorizontalGroup(
                equipmentLayout.createParallelGroup(Alignment.LEADING).addGroup(equipmentLayout.createSequentialGroup().addGroup(equipmentLayout.createParallelGroup(Alignment.LEADING).addGroup(equipmentLayout.createSequentialGroup().addComponent(equipmentHairField, 170, 170, 170).addComponent(equipmentHairLabel, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(equipmentHeadField, 170, 170, 170).addComponent(equipmentHeadLabel, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(equipmentTorsoField, 170, 170, 170).addComponent(equipmentTorsoLabel, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(equipmentPackField, 170, 170, 170).addComponent(equipmentPackLabel, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(equipmentLegsField, 170, 170, 170).addComponent(equipmentLegsLabel, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(equipmentWeapon1Field, 170, 170, 170).addComponent(equipmentWeapon1Label, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(equipmentWeapon2Field, 170, 170, 170).addComponent(equipmentWeapon2Label, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(rangerSizeField, 25, 25, 25).addComponent(rangerSizeLabel, 80, 80, 80)).addGroup(equipmentLayout.createSequentialGroup().addComponent(rangerSkinColorField, 25, 25, 25).addComponent(rangerSkinColorLabel, 80, 80, 80)))));
        // The vertical group stacks the rows in the order hair, head, torso, pack, legs, weapon 1,
        // weapon 2, size, skin color. Every row is 25 px high, with field and label
        // baseline-aligned. GroupLayout needs each component in both groups, so a new field must
        // be added here and in the horizontal group.
        equipmentLayout.setVerticalGroup(
                equipmentLayout.createParallelGroup(Alignment.LEADING).addGroup(equipmentLayout.createSequentialGroup().addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addGroup(equipmentLayout.createSequentialGroup().addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(equipmentHairField, 25, 25, 25).addComponent(equipmentHairLabel, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(equipmentHeadField, 25, 25, 25).addComponent(equipmentHeadLabel, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(equipmentTorsoField, 25, 25, 25).addComponent(equipmentTorsoLabel, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(equipmentPackField, 25, 25, 25).addComponent(equipmentPackLabel, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(equipmentLegsField, 25, 25, 25).addComponent(equipmentLegsLabel, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(equipmentWeapon1Field, 25, 25, 25).addComponent(equipmentWeapon1Label, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(equipmentWeapon2Field, 25, 25, 25).addComponent(equipmentWeapon2Label, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(rangerSizeField, 25, 25, 25).addComponent(rangerSizeLabel, 25, 25, 25)).addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(rangerSkinColorField, 25, 25, 25).addComponent(rangerSkinColorLabel, 25, 25, 25))))));
        //</editor-fold>
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The standard painting runs first and the image is then drawn stretched to the panel's
        // current width and height. The child fields are painted after paintComponent returns, so
        // they appear on top of the image.
        super.paintComponent(g);
        g.drawImage(getTabBackgroundImage(), 0, 0, getWidth(), getHeight(), this);
    }

    /**
     * Returns the image read in the constructor, or null when that read failed.
     */
    public BufferedImage getTabBackgroundImage() {
        return tabBackgroundImage;
    }

    /**
     * Each getter returns the live text field rather than its text. Reading getText() gives the
     * current user edit, and setText() changes what is shown.
     */
    public JTextField getRangerSizeField() {
        return rangerSizeField;
    }

    public JTextField getRangerSkinColorField() {
        return rangerSkinColorField;
    }

    public JTextField getEquipmentHairField() {
        return equipmentHairField;
    }

    public JTextField getEquipmentHeadField() {
        return equipmentHeadField;
    }

    public JTextField getEquipmentTorsoField() {
        return equipmentTorsoField;
    }

    public JTextField getEquipmentPackField() {
        return equipmentPackField;
    }

    public JTextField getEquipmentLegsField() {
        return equipmentLegsField;
    }

    public JTextField getEquipmentWeapon1Field() {
        return equipmentWeapon1Field;
    }

    public JTextField getEquipmentWeapon2Field() {
        return equipmentWeapon2Field;
    }
}
