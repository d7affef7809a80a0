// Puts each resolved AAR on the class path (its classes.jar and libs/*.jar merged into one jar),
// then makes R classes for the app and every AAR package with Debian's aapt, and writes the
// test_config.properties that lets Robolectric load the manifest and the resource apk.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def buildSrc = new File(project.properties['build.src'])
def ant = new AntBuilder()
ant.project.buildListeners.each { it.setMessageOutputLevel(0) }
def resDirs = []
def packages = [] as LinkedHashSet
def handler = new DefaultArtifactHandler('aar')
handler.setAddedToClasspath(true)
handler.setExtension('jar')
handler.setLanguage('java')

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def out = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(out, 'merged-classes.jar')
    if (!jar.exists()) {
        ant.unzip(src: a.file, dest: out)
        def parts = []
        if (new File(out, 'classes.jar').exists()) parts << new File(out, 'classes.jar')
        def libs = new File(out, 'libs')
        if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { parts << it }
        ant.jar(destfile: jar, duplicate: 'preserve', whenmanifestonly: 'create') {
            parts.each { p -> zipfileset(src: p) }
        }
    }
    a.setFile(jar)
    a.setArtifactHandler(handler)
    if (a.scope == 'test') return
    def res = new File(out, 'res')
    def manifest = new File(out, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def m = (manifest.text =~ /package="([^"]+)"/)
        if (m.find()) packages << m.group(1)
    }
    if (res.isDirectory() && res.list().length > 0) {
        def fixed = new File(target, "aar-res/${out.name}")
        if (!fixed.exists()) {
            // Qualifiers past API 29 name attributes that the API 29 framework lacks: left out.
            ant.copy(todir: fixed) { fileset(dir: res, excludes: '*-v3?/**') }
            // Layouts past API 29 parse (Glance's widget layouts for API 31/33, that it inflates on API 35).
            ant.copy(todir: fixed) { fileset(dir: res, includes: 'layout-v3?/**') }
            // Debian's aapt (API 29) rejects the short <id name=.../> form, android:lStar, <macro>
            // (each @macro/ reference takes the macro's value) a format on an android: attr,
            // an @id/ that a layout names before it is declared, and a <dimen> in percent.
            def macros = [:]
            fixed.eachFileRecurse { f ->
                if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                    def t = f.getText('UTF-8')
                    (t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
                    if (t.contains('<macro ')) f.setText(t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, ''), 'UTF-8')
                }
            }
            fixed.eachFileRecurse { f ->
                if (f.name.endsWith('.xml')) {
                    def t = f.getText('UTF-8')
                    def n = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                             .replaceAll(/<item name="android:lStar">[^<]*<\/item>/, '')
                             .replaceAll(/\s+android:lStar="[^"]*"/, '')
                             .replaceAll(/<attr name="android:lStar"[^>]*\/>/, '')
                             .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                             .replaceAll(/"@id\//, '"@+id/')
                             .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
                             .replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
                    if (n != t) f.setText(n, 'UTF-8')
                }
            }
        }
        resDirs << fixed
    }
}

// R classes and the resource apk.
def appPackage = 'com.torrodex.quechuafinder'
packages.remove(appPackage)
def apk = new File(target, 'resources.ap_')
def framework = '/usr/share/android-framework-res/framework-res.apk'
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path, '-I', framework,
           '-J', buildSrc.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
// The app's assets go into the apk too: Robolectric's binary resource mode reads them from there.
if (new File(base, 'src/main/assets').isDirectory()) cmd += ['-A', new File(base, 'src/main/assets').path]
def extra = (packages + (project.properties['r.extra.packages'] ?: '').split(',').findAll { it }).join(':')
if (extra) cmd += ['--extra-packages', extra]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// android:lStar (API 31) is unknown to the API 29 framework, so its resources were left out above;
// androidx.core's compiled colour-state-list inflater still reads
// R.styleable.ColorStateListItem_android_lStar. Each R gets it back, in attribute-id order, with the
// attribute's id in the SDK 35 framework that Robolectric runs.
def lStar = 0x01010647
buildSrc.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def t = f.getText('UTF-8')
    def m = (t =~ /(int\[\] ColorStateListItem = \{\s*)([^}]*)\}/)
    if (!m.find() || t.contains('ColorStateListItem_android_lStar')) return
    def ids = m.group(2).split(',')*.trim().findAll { it }
    int pos = ids.findIndexOf { Long.decode(it) > lStar }
    if (pos < 0) pos = ids.size()
    ids.add(pos, '0x01010647')
    t = t.replace(m.group(0), m.group(1) + ids.join(', ') + '\n        }')
    t = t.replaceAll(/(public static final int ColorStateListItem_\w+ = )(\d+);/) { all, head, idx ->
        int i = idx as int
        head + (i >= pos ? i + 1 : i) + ';'
    }
    t = t.replaceFirst(/public static final int ColorStateListItem_/,
            "public static final int ColorStateListItem_android_lStar = ${pos};\n        public static final int ColorStateListItem_")
    f.setText(t, 'UTF-8')
}

// Robolectric's default resource mode reads these.
def assets = new File(base, 'src/main/assets')
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_merged_resources=${new File(base, 'src/main/res').absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
