package cc.quatavel.haohaitao;

/**
 * Base of the screens a push notification opens.
 */
public class JPushActivity extends BaseActivity {
}
