/*
 * Displays one effect from a DOM tree as a non-editable name field with a Cure button beside it.
 * Pressing Cure disables the button and detaches the element two levels above the effect node from
 * its parent. It also removes that parent when it has no children left. Only the DOM changes: this
 * panel stays where it is in the Swing hierarchy.
 */
package wl2.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import org.w3c.dom.Node;

class WL2Effect extends JPanel {

    private static final long serialVersionUID = 1L;
    private String effectName;
    private Node effect;
    private final JTextField effectNameField;
    private final JButton cureButton;

    public WL2Effect(Node effect) {
        // A null node gets a placeholder name so the panel can still be built. Cure, however,
        // needs a real node with at least three ancestors.
        if (effect == null) {
            effectName = "BLANK_INVISIBLE_PLACEHOLDER";
        } else {
            // For a text node, getNodeValue gives its text. For an element node it returns null,
            // which would leave the field blank.
            effectName = effect.getNodeValue();
        }
        this.effect = effect;

        effectNameField = new JTextField();
        effectNameField.setText(effectName);
        effectNameField.setEditable(false);
        effectNameField.setBackground(Color.LIGHT_GRAY);
        effectNameField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        cureButton = new JButton();
        cureButton.setText("Cure");
        cureButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                cureButtonActionPerformed(evt);
            }
        });

        GroupLayout effectLayout = new GroupLayout(this);
        setLayout(effectLayout);
        // Not opaque, so whatever the containing panel paints behind it shows through.
        setOpaque(false);

        //<editor-fold defaultstate="collapsed" desc="layout">
        effectLayout.setHorizontalGroup(
                effectLayout.createParallelGroup(Alignment.LEADING).addGroup(effectLayout.createSequentialGroup().addComponent(effectNameField, 220, 220, 220).addComponent(cureButton, -2, -1, -2)));
        // The name field is 23 px tall and the button 20 px, aligned on their baselines.
        effectLayout.setVerticalGroup(
                effectLayout.createParallelGroup(Alignment.LEADING).addGroup(effectLayout.createParallelGroup(Alignment.BASELINE).addComponent(effectNameField, 23, 23, 23).addComponent(cureButton, 20, 20, 20)));
//</editor-fold>

    }

    /**
     * The button is disabled first so a second click cannot run the removal again on nodes that
     * are already detached.
     */
    private void cureButtonActionPerformed(ActionEvent evt) {
        ((JButton) evt.getSource()).setEnabled(false);
        //delete the effect
        Node parent = this.getEffect().getParentNode();
        // Walking up from the effect node gives parent, grandparent and great-grandparent. The
        // grandparent's whole subtree is what gets removed.
        Node grandparent = parent.getParentNode();
        Node greatgrandparent = grandparent.getParentNode();
        greatgrandparent.removeChild(grandparent);

        //if that was the last effect, remove the <effects> container
        //checks if the greatgrandparent has any children, and if not removes it from the tree
        if (!greatgrandparent.hasChildNodes()) {
            // hasChildNodes also counts whitespace text nodes, so a container holding leftover
            // whitespace is kept. The null check covers a container that is the root or already
            // detached.
            Node greatgreatgrandparent = greatgrandparent.getParentNode();
            if (greatgreatgrandparent != null) {
                greatgreatgrandparent.removeChild(greatgrandparent);
            }
        }
    }

    public Node getEffect() {
        return effect;
    }

    public String getEffectName() {
        return effectName;
    }

    /**
     * Changes only the stored name. The text field keeps showing the name it got in the
     * constructor.
     */
    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    /**
     * Replaces the node that Cure walks up from. The displayed name is not updated.
     */
    public void setEffect(Node effect) {
        this.effect = effect;
    }
}
