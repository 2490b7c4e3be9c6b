/*
 * Builds a ranger's equipment tab as ten rows, each a text field with a label beside it. Eight
 * rows are the ranger's own slots and two are the party's rad suit and canteen. Each field starts
 * with the resource name passed to the constructor. The constructor lays the rows out with a
 * GroupLayout, and paintComponent stretches a background image behind them. The getters hand the
 * fields to WL2RangerEditor.saveRanger, which writes their text into the equipment element by slot
 * index, so this panel never touches the document itself.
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

public class WL2Equipment extends JPanel {

    private static final long serialVersionUID = 1L;
    private final JLabel equipmentHeadLabel;
    private final JTextField equipmentHeadField;
    private final JLabel equipmentTorsoLabel;
    private final JTextField equipmentTorsoField;
    private final JLabel equipmentPackLabel;
    private final JTextField equipmentPackField;
    private final JLabel equipmentLegsLabel;
    private final JTextField equipmentLegsField;
    private final JLabel equipmentSlot16Label;
    private final JTextField equipmentSlot16Field;
    private final JLabel equipmentSlot11Label;
    private final JTextField equipmentSlot11Field;
    private final JLabel equipmentRadSuitLabel;
    private final JTextField equipmentRadSuitField;
    private final JLabel equipmentCanteenLabel;
    private final JTextField equipmentCanteenField;
    private final JLabel equipmentWeapon1Label;
    private final JTextField equipmentWeapon1Field;
    private final JLabel equipmentWeapon2Label;
    private final JTextField equipmentWeapon2Field;
    /**
     * Loaded once in the constructor. It stays null when ImageIO.read throws IOException, which is
     * only logged.
     */
    private BufferedImage tabBackgroundImage;

    /**
     * This is the panel of what the ranger has equipped.
     *
     * @param head The item in slot 1
     * @param torso The item in slot 4
     * @param pack The item in slot 5
     * @param legs The item in slot 6
     * @param slot16 The item in slot 16
     * @param slot11 The item in slot 11
     * @param radSuit The party's rad suit
     * @param canteen The party's canteen
     * @param weapon1 The first weapon, slot 7
     * @param weapon2 The second weapon, slot 9
     */
    WL2Equipment(String head, String torso, String pack, String legs, String slot16, String slot11,
            String radSuit, String canteen, String weapon1, String weapon2) {
        //<editor-fold defaultstate="collapsed" desc="Setup">
        equipmentHeadLabel = new JLabel();
        equipmentHeadLabel.setText("頭部");
        // Every field gets the same bevelled grey look from createField. A null argument leaves
        // the field empty, because JTextField.setText treats null as no text; a character file's
        // canteen shows this.
        equipmentHeadField = createField(head);

        equipmentTorsoLabel = new JLabel();
        equipmentTorsoLabel.setText("胸部");
        equipmentTorsoField = createField(torso);

        equipmentPackLabel = new JLabel();
        equipmentPackLabel.setText("包裹");
        equipmentPackField = createField(pack);

        equipmentLegsLabel = new JLabel();
        equipmentLegsLabel.setText("腿部");
        equipmentLegsField = createField(legs);

        equipmentSlot16Label = new JLabel();
        equipmentSlot16Label.setText("欄位16");
        equipmentSlot16Field = createField(slot16);

        equipmentSlot11Label = new JLabel();
        equipmentSlot11Label.setText("欄位11");
        equipmentSlot11Field = createField(slot11);

        equipmentRadSuitLabel = new JLabel();
        equipmentRadSuitLabel.setText("防輻射服");
        equipmentRadSuitField = createField(radSuit);

        equipmentCanteenLabel = new JLabel();
        equipmentCanteenLabel.setText("水壺");
        equipmentCanteenField = createField(canteen);

        equipmentWeapon1Label = new JLabel();
        equipmentWeapon1Label.setText("武器1");
        equipmentWeapon1Field = createField(weapon1);

        equipmentWeapon2Label = new JLabel();
        equipmentWeapon2Label.setText("武器2");
        equipmentWeapon2Field = createField(weapon2);
        //</editor-fold>

        try {
            // The image is read from the class path, so it must be packaged under /resources. The
            // failure is logged under WL2RangerEditor's logger, not this class's.
            tabBackgroundImage = ImageIO.read(getClass().getResource("/resources/background.jpg"));
        } catch (IOException ex) {
            Logger.getLogger(WL2RangerEditor.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Both arrays must keep the same length and order. The loop below pairs fields[i] with
        // labels[i], and that index also sets the row's place on screen.
        JTextField[] fields = {equipmentHeadField, equipmentTorsoField, equipmentPackField, equipmentLegsField,
            equipmentSlot16Field, equipmentSlot11Field, equipmentRadSuitField, equipmentCanteenField,
            equipmentWeapon1Field, equipmentWeapon2Field};
        JLabel[] labels = {equipmentHeadLabel, equipmentTorsoLabel, equipmentPackLabel, equipmentLegsLabel,
            equipmentSlot16Label, equipmentSlot11Label, equipmentRadSuitLabel, equipmentCanteenLabel,
            equipmentWeapon1Label, equipmentWeapon2Label};

        GroupLayout equipmentLayout = new GroupLayout(this);
        // With visibility not honoured, a hidden field still keeps its space, so hiding one would
        // leave a gap instead of closing up the rows.
        equipmentLayout.setHonorsVisibility(false);
        setLayout(equipmentLayout);
        //<editor-fold defaultstate="collapsed" desc="layout">
        GroupLayout.ParallelGroup horizontalGroup = equipmentLayout.createParallelGroup(Alignment.LEADING);
        GroupLayout.SequentialGroup verticalGroup = equipmentLayout.createSequentialGroup();
        for (int i = 0; i < fields.length; i++) {
            // Sizes are fixed: each field is 170 px and each label 80 px, so every row is 250 px
            // wide and the panel doesn't widen for long resource names.
            horizontalGroup.addGroup(equipmentLayout.createSequentialGroup().addComponent(fields[i], 170, 170, 170).addComponent(labels[i], 80, 80, 80));
            // Vertically the pairs are stacked in array order, each 25 px high with field and
            // label on a shared baseline, so ten rows take 250 px.
            verticalGroup.addGroup(equipmentLayout.createParallelGroup(Alignment.BASELINE).addComponent(fields[i], 25, 25, 25).addComponent(labels[i], 25, 25, 25));
        }
        equipmentLayout.setHorizontalGroup(horizontalGroup);
        equipmentLayout.setVerticalGroup(verticalGroup);
        //</editor-fold>
    }

    /**
     * All ten fields share this look. A JTextField is editable by default, and saveRanger reads
     * back whatever the user types.
     */
    private static JTextField createField(String value) {
        JTextField field = new JTextField();
        field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        field.setBackground(Color.LIGHT_GRAY);
        field.setText(value);
        return field;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The superclass paints the background first. The image is then scaled to the panel's
        // current width and height, so it stretches on resize, and the child fields paint over it
        // afterwards.
        super.paintComponent(g);
        g.drawImage(getTabBackgroundImage(), 0, 0, getWidth(), getHeight(), this);
    }

    public BufferedImage getTabBackgroundImage() {
        return tabBackgroundImage;
    }

    /**
     * The getters return the live fields, not copies. A caller's setText changes both what is
     * shown and what saveRanger later writes to the file.
     */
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

    public JTextField getEquipmentSlot16Field() {
        return equipmentSlot16Field;
    }

    public JTextField getEquipmentSlot11Field() {
        return equipmentSlot11Field;
    }

    public JTextField getEquipmentRadSuitField() {
        return equipmentRadSuitField;
    }

    public JTextField getEquipmentCanteenField() {
        return equipmentCanteenField;
    }

    public JTextField getEquipmentWeapon1Field() {
        return equipmentWeapon1Field;
    }

    public JTextField getEquipmentWeapon2Field() {
        return equipmentWeapon2Field;
    }
}
