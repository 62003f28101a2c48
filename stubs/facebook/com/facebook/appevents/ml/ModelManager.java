// Stands in for the Facebook SDK's com.facebook.appevents.ml.ModelManager (facebook-core), only the members called.
package com.facebook.appevents.ml;

import java.io.File;
import java.util.List;

public final class ModelManager {

    private ModelManager() {
    }

    public static class TaskHandler {
        Model model;
        File ruleFile;
        private final Runnable onPostExecute;

        public TaskHandler(Runnable onPostExecute) {
            this.onPostExecute = onPostExecute;
        }

        void onPostExecute() {
            onPostExecute.run();
        }

        public static final class Companion {

            private Companion() {
            }

            /** The model file is downloaded: builds the model and hands it to every waiting handler. */
            public static void a(List<TaskHandler> slaves, File file) {
                Model model = Model.build(file);
                if (model == null) {
                    return;
                }
                for (TaskHandler slave : slaves) {
                    b(slave, model, slave.ruleFile);
                }
            }

            /** The rule file is downloaded: the handler takes model and rules and runs its task. */
            public static void b(TaskHandler handler, Model model, File file) {
                handler.model = model;
                handler.ruleFile = file;
                handler.onPostExecute();
            }
        }
    }
}
