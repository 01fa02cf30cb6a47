/*
 * Named subclass of DefaultMainFrame that Main builds and FrameRef stores.
 */
package pelrovex.gui;

public class MainFrame extends DefaultMainFrame {
    public MainFrame(String title){
        super(title);
    }
}
